// Stand-in for the CloudWalk face SDK's LiveActivity (vendor SDK): the liveness detection screen; it checks the licence first and, refused, closes at once.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.os.Bundle;

public class LiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Bulider.checkLicence(Bulider.licence)) {
            Bulider.refuse();
            finish();
        }
    }
}
