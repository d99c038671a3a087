/*
 * Carries an int action code, read back through getAction(); the no-argument constructor leaves it
 * at 0.
 */
package com.mobile.mbank.launcher.event;

public class LoginEvent {

    private int what;
    private Object objBefore; //登陆前的正确结果
    private Object objAfter;  //登陆后的正确结果

    public int getAction() {
        return what;
    }


    public LoginEvent(){

    }

    public LoginEvent(int action){
        what =action;
    }
}
