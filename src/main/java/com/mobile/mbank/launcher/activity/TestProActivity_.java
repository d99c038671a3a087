/*
 * Extends TestProActivity so that its view fields are bound and its buttons are wired without
 * manual lookups. During onCreate a per-instance notifier is made current just long enough for
 * init_ to register this activity as its listener. Then the activity_test_pro layout is set, which
 * triggers onViewChanged. That callback looks up each view by id, stores thirteen of them in
 * inherited fields, sends clicks to ViewClick (or to testPDF for one button) and finally calls
 * init(). The static intent factories return IntentBuilder_, which starts this activity from a
 * Context, a framework Fragment or a support Fragment.
 */
package com.mobile.mbank.launcher.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestProActivity_
    extends TestProActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds the listener registered in init_; the setContentView
     * overrides fire it so that onViewChanged runs against this activity once content exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The order matters: the notifier must be current before init_ registers and must be restored
     * after super.onCreate. The layout is set last, so the fields this class binds are not yet
     * filled by it while super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the earlier notifier so that later registrations by other objects do not land
        // on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call runs the overridden setContentView below, which notifies the listener and so
        // binds every view before onCreate returns.
        setContentView(R.layout.activity_test_pro);
    }

    /**
     * Lookup used by onViewChanged through the HasViews interface. The cast to T is unchecked, so
     * a view of the wrong type fails with ClassCastException where the result is assigned, and an
     * absent id yields null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView overload notifies after the content is set, so calling any of them again
     * re-runs onViewChanged, which rebinds the fields and attaches fresh click listeners.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for starting this activity from any Context; chain builder calls and then start
     * or startForResult.
     */
    public static TestProActivity_.IntentBuilder_ intent(Context context) {
        return new TestProActivity_.IntentBuilder_(context);
    }

    /**
     * Variant for a framework Fragment. The builder takes its context from fragment.getActivity()
     * and starts the activity through the fragment, so a result goes back to that fragment.
     */
    public static TestProActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TestProActivity_.IntentBuilder_(fragment);
    }

    /**
     * Same as above for a support-library Fragment; startForResult gives this form priority over
     * the others.
     */
    public static TestProActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TestProActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Binds views in two groups. Inherited fields keep references to the text, image, buttons,
     * radio group, radio buttons and edit text for later use. Views needed only for clicks stay in
     * locals. An id missing from the layout gives null, and the matching null check below then
     * skips the listener rather than throwing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_cache_size = ((TextView) hasViews.internalFindViewById(R.id.tv_cache_size));
        im_mine_avatar = ((ImageView) hasViews.internalFindViewById(R.id.im_mine_avatar));
        readCerBtn = ((Button) hasViews.internalFindViewById(R.id.btn_readCert));
        signBtn = ((Button) hasViews.internalFindViewById(R.id.btn_sign));
        getSnBtn = ((Button) hasViews.internalFindViewById(R.id.btn_getSN));
        changePinBtn = ((Button) hasViews.internalFindViewById(R.id.btn_changePin));
        connectBtn = ((Button) hasViews.internalFindViewById(R.id.btn_connect));
        disConnectBtn = ((Button) hasViews.internalFindViewById(R.id.btn_disconnect));
        algSelectRadio = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_algselect));
        rsaRadio = ((RadioButton) hasViews.internalFindViewById(R.id.radio_rsa));
        sm2Radio = ((RadioButton) hasViews.internalFindViewById(R.id.radio_sm2));
        dnEt = ((EditText) hasViews.internalFindViewById(R.id.et_dn));
        dnBtn = ((ImageButton) hasViews.internalFindViewById(R.id.btn_dn));
        // These twenty-one views are only given click handlers here and are not kept after this
        // method returns.
        View view_btn_rpc_test = hasViews.internalFindViewById(R.id.btn_rpc_test);
        View view_btn_finger_login = hasViews.internalFindViewById(R.id.btn_finger_login);
        View view_btn_WEB080909 = hasViews.internalFindViewById(R.id.btn_WEB080909);
        View view_btn_guide_finger_gesture_setting = hasViews.internalFindViewById(R.id.btn_guide_finger_gesture_setting);
        View view_btn_ocr_bank_card = hasViews.internalFindViewById(R.id.btn_ocr_bank_card);
        View view_btn_verify_gesture_pwd = hasViews.internalFindViewById(R.id.btn_verify_gesture_pwd);
        View view_btn_set_gesture_pwd = hasViews.internalFindViewById(R.id.btn_set_gesture_pwd);
        View view_btn_gesture_pwd_login = hasViews.internalFindViewById(R.id.btn_gesture_pwd_login);
        View view_btn_finger_print_setting_act_test = hasViews.internalFindViewById(R.id.btn_finger_print_setting_act_test);
        View view_btn_gesture_guide_setting_act_test = hasViews.internalFindViewById(R.id.btn_gesture_guide_setting_act_test);
        View view_btn_get_sha1 = hasViews.internalFindViewById(R.id.btn_get_sha1);
        View view_btn_webview_test = hasViews.internalFindViewById(R.id.btn_webview_test);
        View view_btn_clean_cache = hasViews.internalFindViewById(R.id.btn_clean_cache);
        View view_btn_save_pdf = hasViews.internalFindViewById(R.id.btn_save_pdf);
        View view_btn_open_face_recognition = hasViews.internalFindViewById(R.id.btn_open_face_recognition);
        View view_btn_face_login = hasViews.internalFindViewById(R.id.btn_face_login);
        View view_btn_face_login_test = hasViews.internalFindViewById(R.id.btn_face_login_test);
        View view_btn_weather = hasViews.internalFindViewById(R.id.btn_weather);
        View view_btn_test_pdf = hasViews.internalFindViewById(R.id.btn_test_pdf);
        // Each block uses the same pattern: an empty branch when the view is absent, and otherwise
        // an anonymous listener that forwards the clicked view to ViewClick. ViewClick then tells
        // the buttons apart by the view it receives.
        if (view_btn_rpc_test == null) {
        } else {
            view_btn_rpc_test.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_finger_login == null) {
        } else {
            view_btn_finger_login.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_WEB080909 == null) {
        } else {
            view_btn_WEB080909.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_guide_finger_gesture_setting == null) {
        } else {
            view_btn_guide_finger_gesture_setting.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_ocr_bank_card == null) {
        } else {
            view_btn_ocr_bank_card.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_verify_gesture_pwd == null) {
        } else {
            view_btn_verify_gesture_pwd.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_set_gesture_pwd == null) {
        } else {
            view_btn_set_gesture_pwd.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_gesture_pwd_login == null) {
        } else {
            view_btn_gesture_pwd_login.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        // From here on, the buttons stored in fields get the same forwarding. algSelectRadio, the
        // two radio buttons, dnEt, tv_cache_size and im_mine_avatar are bound but get no listener
        // in this method.
        if (readCerBtn == null) {
        } else {
            readCerBtn.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (getSnBtn == null) {
        } else {
            getSnBtn.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (signBtn == null) {
        } else {
            signBtn.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (changePinBtn == null) {
        } else {
            changePinBtn.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (connectBtn == null) {
        } else {
            connectBtn.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (disConnectBtn == null) {
        } else {
            disConnectBtn.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        // dnBtn is an ImageButton rather than a Button, but it is handled the same way because the
        // listener is set on the View.
        if (dnBtn == null) {
        } else {
            dnBtn.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_finger_print_setting_act_test == null) {
        } else {
            view_btn_finger_print_setting_act_test.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_gesture_guide_setting_act_test == null) {
        } else {
            view_btn_gesture_guide_setting_act_test.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_get_sha1 == null) {
        } else {
            view_btn_get_sha1.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_webview_test == null) {
        } else {
            view_btn_webview_test.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_clean_cache == null) {
        } else {
            view_btn_clean_cache.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_save_pdf == null) {
        } else {
            view_btn_save_pdf.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_open_face_recognition == null) {
        } else {
            view_btn_open_face_recognition.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_face_login == null) {
        } else {
            view_btn_face_login.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_face_login_test == null) {
        } else {
            view_btn_face_login_test.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        if (view_btn_weather == null) {
        } else {
            view_btn_weather.setOnClickListener(new android.view.View.OnClickListener(){


                @Override
                public void onClick(View viewParam) {
                    TestProActivity_.this.ViewClick(viewParam);
                }

            }
            );
        }
        // This is the only button not routed through ViewClick: its listener calls testPDF
        // directly and ignores the clicked view.
        if (view_btn_test_pdf == null) {
        } else {
            view_btn_test_pdf.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TestProActivity_.this.testPDF();
                }

            }
            );
        }
        // Runs after every field is assigned and every listener attached, so init() can use the
        // bound views; if an id was missing from the layout, the matching field is still null at
        // this point.
        init();
    }

    /**
     * Builder whose inherited state includes the intent to launch and lastOptions. The constructor
     * used decides which of the two fragment fields is set, and that choice controls how
     * startForResult launches the activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TestProActivity_.IntentBuilder_>
    {

        /**
         * Set only by the framework-Fragment constructor and null otherwise; used in
         * startForResult when fragmentSupport_ is null.
         */
        private Fragment fragment_;
        /**
         * Set only by the support-Fragment constructor; when non-null it takes precedence in
         * startForResult.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TestProActivity_.class);
        }

        /**
         * Calls fragment.getActivity(), so the fragment must be non-null, and it is expected to be
         * attached to an activity so that the builder has a context to build the intent with.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TestProActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TestProActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // On this path only the intent and request code are passed; lastOptions is not
                // given to the support fragment.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // An Activity context can receive results, so ActivityCompat is used with both
                    // the request code and the options.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Any other Context has no way to receive a result, so it falls back to a
                        // plain start; requestCode is dropped and only the options are passed on.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter is returned for chaining after the launch, built from the builder's
            // context whichever path was taken.
            return new PostActivityStarter(context);
        }

    }

}
