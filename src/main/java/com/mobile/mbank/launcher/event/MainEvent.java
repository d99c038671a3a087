/*
 * Pairs a MainEventEnum action with an optional int code and object. The one-argument constructor
 * delegates to the full one with code 0 and a null object, while the no-argument constructor
 * leaves the action null.
 */
package com.mobile.mbank.launcher.event;

public class MainEvent {

    private MainEventEnum action;
    private int actionCode;
    private Object actionObject;

    public MainEvent(){}

    public MainEvent(MainEventEnum action){
        this(action,0,null);
    }

    public MainEvent(MainEventEnum action, int actionCode, Object actionObject) {
        this.action = action;
        this.actionCode = actionCode;
        this.actionObject = actionObject;
    }

    public MainEventEnum getAction() {
        return action;
    }

    public void setAction(MainEventEnum action) {
        this.action = action;
    }

    public int getActionCode() {
        return actionCode;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * Typed as Object, so readers must cast it to whatever the sender stored, and it is null when
     * the one-argument constructor was used.
     */
    public Object getActionObject() {
        return actionObject;
    }

    public void setActionObject(Object actionObject) {
        this.actionObject = actionObject;
    }
}
