package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.contacts.AddressActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class H5ContactTest extends H5PageTestBase {

    private ShadowActivity.IntentForResult started;

    /**
     * The phone's contacts.
     */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王芳", "139 0000 1111", "WANG 王 FANG 芳"});
            cursor.addRow(new Object[]{"李明", "138 0000 2222", "LI 李 MING 明"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the contact list as the page asks and returns the screen once its contacts are shown.
     */
    private ActivityController<AddressActivity_> openContacts() throws InterruptedException {
        call("showAddressList", "{\"maxSeletedNum\":\"1\"}");
        started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            idle();
            started = shadowOf(screen.get()).getNextStartedActivityForResult();
        }
        assertEquals(1080, started.requestCode);
        ActivityController<AddressActivity_> contacts = Robolectric.buildActivity(AddressActivity_.class, started.intent).setup();
        RecyclerView list = contacts.get().findViewById(R.id.lv__address_contacts_list);
        for (int i = 0; i < 500 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        return contacts;
    }

    private String returnToPage(ActivityController<AddressActivity_> contacts) throws InterruptedException {
        ShadowActivity shadow = shadowOf(contacts.get());
        shadowOf(screen.get()).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        return awaitAnswer();
    }

    @Test
    public void thePageGetsTheChosenContactsOrNoneWhenTheListIsLeft() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);

        ActivityController<AddressActivity_> contacts = openContacts();
        RecyclerView list = contacts.get().findViewById(R.id.lv__address_contacts_list);
        list.getChildAt(0).performClick();
        contacts.get().findViewById(R.id.tv_address_contacts_sure).performClick();
        JSONObject chosen = JSON.parseObject(returnToPage(contacts)).getJSONArray("data").getJSONObject(0);
        assertEquals("李明", chosen.getString("name"));
        assertEquals("[\"13800002222\"]", chosen.getString("phoneNums"));

        contacts = openContacts();
        contacts.get().onBackPressed();
        assertEquals("{\"data\":[]}", returnToPage(contacts));
    }
}
