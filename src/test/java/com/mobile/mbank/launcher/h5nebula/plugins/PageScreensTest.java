/*
 * Robolectric tests of the screens a page opens through plugin calls, each handing its result back
 * to the page. Each test calls a plugin action, and openStarted catches the activity started for
 * result, checks its request code and builds it. The test then drives that activity's views, and
 * returnToPage feeds the finished activity's result code and intent to the page's activity and
 * parses the page's answer. One Gateway serves the whole class, the app is pointed at it before
 * each test, and the page activity is torn down after each. The PdfEngine shadow is registered for
 * the class, so PDF page counts and sizes come from the file's text.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.ImageFilterCropActivity_;
import com.mobile.mbank.launcher.activity.PdfTestActivity_;
import com.mobile.mbank.launcher.banklist.SearchBankListActivity_;
import com.mobile.mbank.launcher.contacts.AddressActivity_;
import com.mobile.mbank.launcher.outlets.SearchBankingOutletsActivity_;
import com.mobile.mbank.launcher.reservation.activity.AreaActivity;
import com.mobile.mbank.launcher.reservation.activity.CityActivity_;
import com.mobile.mbank.launcher.widget.clip.ClipActivity_;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import gateway.Gateway;

/**
 * The screens a page opens through the launcher's plugins, each handing its result back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageScreensTest.PdfEngine.class)
public class PageScreensTest extends H5PageTestBase {

    private static Gateway gateway;
    /**
     * The request most recently caught by openStarted or the picture test. returnToPage replies to
     * it, so each returnToPage must follow the openStarted of the same screen.
     */
    private ShadowActivity.IntentForResult started;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Before
    public void pointAtGateway() {
        StartSupport.pointAt(app, gateway);
    }

    @After
    public void closePage() {
        // Pausing, stopping and destroying in this order takes the page activity through its whole
        // lifecycle, so no test leaves it open.
        screen.pause().stop().destroy();
    }

    /**
     * Opens the screen the page's call started for result, as the system would.
     */
    private <T extends Activity> T openStarted(Class<T> type, int requestCode) throws InterruptedException {
        // The start can happen later, so the test polls. The assignment works inside the lambda
        // only because started is a field; a local variable could not be assigned there.
        StartSupport.waitFor(() -> (started = shadowOf(screen.get()).getNextStartedActivityForResult()) != null);
        assertEquals(requestCode, started.requestCode);
        // setup() runs the screen through create, start and resume with the intent the page built.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /**
     * Hands the finished screen's result to the page's activity; returns the page's answer.
     */
    private JSONObject returnToPage(Activity from) {
        // The screen must have finished itself; otherwise no result code or intent has been set to
        // hand back.
        assertTrue(from.isFinishing());
        // The result is delivered against started.intent, so the page matches it to its own
        // request code.
        shadowOf(screen.get()).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
        return JSON.parseObject(result());
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out at exactly 480 x 1600 so rows get bound.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Touches each entry of an index bar in turn; returns the entries its overlay showed.
     */
    private static String touchIndex(View bar, int entries, TextView overlay) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < entries; i++) {
            // Touches at the vertical centre of entry i, y = height * (i + 0.5) / entries; with
            // height 400 and 4 entries, i = 1 touches y = 150. Only ACTION_DOWN is sent, at x = 5.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * (i + 0.5f) / entries, 0));
            // The overlay is read after each touch, so an entry that shows the same text twice
            // appears twice in the result.
            shown.append(overlay.getText());
        }
        return shown.toString();
    }

    @Test
    public void bankListFiltersAsTypedAndReturnsThePickedBank() throws Exception {
        // Request code 13 is expected, and the three banks load later, so the test waits for the
        // count.
        call("getBankList", "{}");
        SearchBankListActivity_ screen = openStarted(SearchBankListActivity_.class, 13);
        RecyclerView list = screen.findViewById(R.id.back_list_recycleview);
        StartSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        EditText search = screen.findViewById(R.id.edit_search);

        // A pinyin spelling narrows the list so that row 0 is the bank the test names.
        search.setText("jianshe");
        assertEquals("中国建设银行", text(row(list, 0), R.id.tv_bank_name));
        // A term with no match empties the list and shows search_tip.
        search.setText("农业");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_tip).getVisibility());
        // Two initials match a single row, and that bank's name, number and initials come back to
        // the page.
        search.setText("GF");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.bank_list_ln).performClick();

        JSONObject bank = returnToPage(screen);
        assertEquals("广发银行", bank.getString("bankName"));
        assertEquals("306581000003", bank.getString("unionBankNo"));
        assertEquals("GFYH", bank.getString("firstAllHead"));
    }

    @Test
    public void outletCitiesAreGroupedByPinyinInitialAndThePickedOneReturns() throws Exception {
        call("getAccountAddress", "{}");
        // Request code 15 is expected. The four rows are one hot-city row followed by three cities
        // grouped by initial.
        SearchBankingOutletsActivity_ screen = openStarted(SearchBankingOutletsActivity_.class, 15);
        RecyclerView list = screen.findViewById(R.id.back_outlets_recycleview);
        StartSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);

        assertEquals("广州市", text(row(list, 0), R.id.hot_city_i));
        StringBuilder groups = new StringBuilder();
        // Rows 1 to 3 each give a group letter and a city name, and they must come in the order D,
        // G, S.
        for (int i = 1; i < 4; i++) {
            groups.append(text(row(list, i), R.id.tv_title)).append(text(row(list, i), R.id.tv_Location_name));
        }
        assertEquals("D东莞市G广州市S深圳市", groups.toString());
        // The index bar has four entries: the hot header's label first, then D, G and S.
        assertEquals("热门DGS", touchIndex(screen.findViewById(R.id.index_bar), 4, screen.findViewById(R.id.tvSideBarHint)));
        row(list, 3).findViewById(R.id.bank_Location_ln).performClick();

        // Row 3 is the third grouped city; the page gets its city and province names and codes.
        assertEquals(JSON.parseObject("{\"cityCode\":\"440300\",\"cityName\":\"深圳市\",\"provinceCode\":\"440000\","
                + "\"provinceName\":\"广东省\"}"), returnToPage(screen));
    }

    @Test
    public void aCityThenAnAreaArePickedAndReturned() throws Exception {
        call("pushNetworkCityWindow", "{}");
        // Request code 1001 is expected. The list has four rows, with hot cities in row 0 and the
        // first listed city in row 1.
        CityActivity_ cities = openStarted(CityActivity_.class, 1001);
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("北京市", text(row(list, 0), R.id.tv_hot_city_1));
        assertEquals("东莞市", text(row(list, 1), R.id.item_city_name));
        View index = cities.findViewById(R.id.sideBar);
        // The side bar is touched at 27 evenly spaced entries, and the first four overlay texts
        // must be #, A, B and C.
        assertTrue(touchIndex(index, 27, cities.findViewById(R.id.tv_overlay)).startsWith("#ABC"));

        EditText search = cities.findViewById(R.id.searchView).findViewById(R.id.edit_search);
        // A search with no match turns row 0 into the tips row and hides the side bar.
        search.setText("xyz");
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_tips).getVisibility());
        assertEquals(View.GONE, index.getVisibility());
        // This search leaves the wanted city in row 0, whose click finishes the screen with result
        // "1", name and id.
        search.setText("sz");
        row(list, 0).performClick();
        assertEquals(JSON.parseObject("{\"result\":\"1\",\"cityName\":\"深圳市\",\"cityId\":\"440300\"}"), returnToPage(cities));

        // areaType 1 and areaMax 2 open the area picker instead, under the same request code 1001.
        call("pushNetworkCityWindow", "{\"areaType\":\"1\",\"areaMax\":\"2\"}");
        AreaActivity areas = openStarted(AreaActivity.class, 1001);
        // The area row is found by its first value anywhere in the window's view tree and tapped
        // with raw touch events.
        tap(areaRow(areas.getWindow().getDecorView(), "莞城街道"));
        // The page's taps share one debounce clock (300 ms for the confirm button).
        Thread.sleep(300);
        // The confirm button is the last child of the first child of the first child of the static
        // mCitySearch view; the lookup relies on that nesting.
        ViewGroup column = (ViewGroup) ((ViewGroup) AreaActivity.mCitySearch.getChildAt(0)).getChildAt(0);
        tap(column.getChildAt(column.getChildCount() - 1));
        assertEquals(JSON.parseObject("{\"resultCode\":\"0\",\"selectedAreaList\":[{\"areaName\":\"莞城街道\","
                + "\"areaCode\":\"441900001\"}]}"), returnToPage(areas));
    }

    /**
     * Depth-first search for a CityView whose value_[0] equals name. It returns null when none
     * matches, and tap would then fail on that null.
     */
    private static AreaActivity.CityView areaRow(View view, String name) {
        if (view instanceof AreaActivity.CityView && ((AreaActivity.CityView) view).value_[0].equals(name)) {
            return (AreaActivity.CityView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AreaActivity.CityView row = areaRow(((ViewGroup) view).getChildAt(i), name);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /**
     * Sends DOWN then UP at (10, 10) in the view's own coordinates, so the view's touch handling
     * sees a whole tap.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void contactsAreChosenUpToTheLimitAndReturnedOrNoneWhenTheListIsLeft() throws Exception {
        // Grants READ_CONTACTS and registers PhoneBook under the contacts authority, so the
        // screen's contact queries reach it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // At most two contacts may be picked. Request code 1080 is expected, and the three
        // contacts load later.
        call("showAddressList", "{\"maxSeletedNum\":\"2\"}");
        AddressActivity_ screen = openStarted(AddressActivity_.class, 1080);
        RecyclerView list = screen.findViewById(R.id.lv__address_contacts_list);
        StartSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The third click goes over the limit of two: a toast names the limit and that row's
        // checkbox stays unchecked.
        for (int i = 0; i < 3; i++) {
            row(list, i).performClick();
        }
        assertEquals("最多可选择2个联系人", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) row(list, 2).findViewById(R.id.cb_address_contacts_itme)).isChecked());
        screen.findViewById(R.id.tv_address_contacts_sure).performClick();

        // The two picked contacts come back; the number with spaces comes back without them, while
        // the one with dashes keeps them.
        assertEquals(JSON.parseObject("{\"data\":[{\"name\":\"李明\",\"phoneNums\":[\"138-0000-2222\"]},"
                + "{\"name\":\"王芳\",\"phoneNums\":[\"13900001111\"]}]}"), returnToPage(screen));

        call("showAddressList", "{\"maxSeletedNum\":\"2\"}");
        AddressActivity_ left = openStarted(AddressActivity_.class, 1080);
        // Leaving with back still finishes with a result, an empty data list.
        left.onBackPressed();
        assertEquals(JSON.parseObject("{\"data\":[]}"), returnToPage(left));
    }

    /**
     * The phone's contacts: name, number and sort key.
     */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every query with the same three rows, with columns named by the caller's
            // projection. MatrixCursor.addRow throws when the row length differs from the column
            // count, so the projection must have exactly three columns: name, number and sort key,
            // in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王芳", "139 0000 1111", "王芳"});
            cursor.addRow(new Object[]{"李明", "138-0000-2222", "李明"});
            cursor.addRow(new Object[]{"张伟", "137 0000 3333", "张伟"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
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

    @Test
    public void aCroppedPictureComesBackAsAFileAndACompressedOneStaysReadable() throws Exception {
        // Each pixel is filled with (x << 8 | y) ^ x * y, a busy pattern that keeps the 1600 x
        // 1200 JPEG above the 150 KB asserted below.
        File photo = new File(app.getFilesDir(), "photo.jpg");
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 1600; x++) {
            for (int y = 0; y < 1200; y++) {
                image.setRGB(x, y, (x << 8 | y) ^ x * y);
            }
        }
        ImageIO.write(image, "jpg", photo);

        // The crop screen reads imgpath. Clicking img_clip_go must finish it with result code 1
        // and a clippath holding a square picture.
        Intent crop = new Intent(app, ImageFilterCropActivity_.class).putExtra("imgpath", photo.getPath());
        ImageFilterCropActivity_ cropper = Robolectric.buildActivity(ImageFilterCropActivity_.class, crop).setup().get();
        cropper.findViewById(R.id.img_clip_go).performClick();
        assertTrue(cropper.isFinishing());
        assertEquals(1, shadowOf(cropper).getResultCode());
        Bitmap clipped = BitmapFactory.decodeFile(shadowOf(cropper).getResultIntent().getStringExtra("clippath"));
        assertTrue(clipped.getWidth() > 0);
        assertEquals(clipped.getWidth(), clipped.getHeight());
        // The clip screen reads path, isPaiZhao and degree. action_clip must return RESULT_OK with
        // Base64 imageData of a square picture.
        Intent clip = new Intent(app, ClipActivity_.class).putExtra("path", photo.getPath()).putExtra("isPaiZhao", false).putExtra("degree", 0);
        ClipActivity_ clipScreen = Robolectric.buildActivity(ClipActivity_.class, clip).setup().get();
        clipScreen.findViewById(R.id.action_clip).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clipScreen).getResultCode());
        byte[] clip64 = Base64.decode(shadowOf(clipScreen).getResultIntent().getStringExtra("imageData"), Base64.DEFAULT);
        Bitmap square = BitmapFactory.decodeByteArray(clip64, 0, clip64.length);
        assertEquals(square.getWidth(), square.getHeight());

        // The same photo is then picked from the album, this time with request code 12.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        call("getNativePhoto", "{}");
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popupwindow_selectphoto_album).performClick();
        StartSupport.waitFor(() -> (started = shadowOf(screen.get()).getNextStartedActivityForResult()) != null);
        assertEquals(12, started.requestCode);
        shadowOf(screen.get()).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        JSONObject picked = JSON.parseObject(result());
        assertEquals("0", picked.getString("errorCode"));
        byte[] jpeg = Base64.decode(picked.getJSONArray("picDataStr").getString(0), Base64.DEFAULT);
        // 150 * 1024 = 153600 bytes. The sent JPEG must fit within that while the source file is
        // larger, so the plugin must have recompressed it.
        assertTrue(jpeg.length <= 150 * 1024 && photo.length() > 150 * 1024);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The 4:3 shape is checked by cross-multiplying, which avoids integer division: 800 x 600
        // gives 1600 * 600 = 960000 = 1200 * 800.
        assertEquals(1600 * sent.getHeight(), 1200 * sent.getWidth());
    }

    @Test
    public void aDownloadedPdfOpensPageByPageAndAFailedDownloadIsReported() throws Exception {
        // Binds to loopback on port 0, so the system picks a free port; backlog 0 means the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only /doc.pdf gets 200 with the PDF bytes. Any other path gets 404 with length -1,
            // which means no body, so the empty write that follows sends nothing.
            boolean found = exchange.getRequestURI().getPath().equals("/doc.pdf");
            byte[] pdf = found ? PDF.getBytes(StandardCharsets.ISO_8859_1) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? pdf.length : -1);
            exchange.getResponseBody().write(pdf);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The finally block stops the server even when an assertion fails.
        try {
            PdfTestActivity_ missing = openPdf(url + "/missing.pdf");
            // A failed download is shown as a toast, and the page container stays empty.
            StartSupport.waitFor(() -> "PDF加载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, ((ViewGroup) missing.findViewById(R.id.ll_pdf_pages)).getChildCount());

            PdfTestActivity_ screen = openPdf(url + "/doc.pdf");
            ViewGroup pages = screen.findViewById(R.id.ll_pdf_pages);
            // Both declared pages must be added as views, and the title passed to pushCustomWindow
            // must be shown.
            StartSupport.waitFor(() -> pages.getChildCount() == 2);
            assertEquals("登记表", text(screen.getWindow().getDecorView(), R.id.tv_title_name));
            int width = screen.getResources().getDisplayMetrics().widthPixels;
            // Each 200 x 100 page is scaled to the screen width, so its height is width / 2; a
            // 320-pixel width gives 160.
            assertEquals(width / 2, ((ImageView) pages.getChildAt(1)).getDrawable().getIntrinsicHeight());
            // Toasts are counted for this test alone, so the single toast means the successful
            // load showed none.
            assertEquals(1, ShadowToast.shownToastCount());
        } finally {
            server.stop(0);
        }
    }

    /**
     * The page's pushCustomWindow call starts a plain activity, not one for result, and its intent
     * is built into PdfTestActivity_.
     */
    private PdfTestActivity_ openPdf(String url) {
        call("pushCustomWindow", "{\"title\":\"登记表\",\"url\":\"" + url + "\"}");
        return Robolectric.buildActivity(PdfTestActivity_.class, shadowOf(screen.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Two pages of 200 x 100 points.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
            + "4 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    /**
     * The phone's PDF engine (Robolectric has no pdfium): the pages and sizes the file declares; nothing is drawn.
     */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class PdfEngine {
        /**
         * Width and height of each page, in file order, filled by create.
         */
        private final List<int[]> pages = new ArrayList<>();

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
            // Reads the whole file through its descriptor as ISO-8859-1, one char per byte. Only
            // page objects written exactly as "/Type/Page/Parent 2 0 R/MediaBox[0 0 w h]" are
            // counted, so the PDF text above yields two pages of 200 x 100.
            Matcher page = Pattern.compile("/Type/Page/Parent 2 0 R/MediaBox\\[0 0 (\\d+) (\\d+)]").matcher(
                    new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1));
            while (page.find()) {
                pages.add(new int[]{Integer.parseInt(page.group(1)), Integer.parseInt(page.group(2))});
            }
        }

        @Implementation
        protected int getNumPages() {
            return pages.size();
        }

        @Implementation
        protected int getPageWidth(int index) {
            // An index past the pages collected by create throws IndexOutOfBoundsException.
            return pages.get(index)[0];
        }

        @Implementation
        protected int getPageHeight(int index) {
            return pages.get(index)[1];
        }

        @Implementation
        protected void retainPage(int index) {
        }

        @Implementation
        protected void releasePage(int index) {
        }

        /**
         * Nothing is drawn, so rendered bitmaps stay blank; the tests rely only on page count and
         * sizes.
         */
        @Implementation
        protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
        }
    }
}
