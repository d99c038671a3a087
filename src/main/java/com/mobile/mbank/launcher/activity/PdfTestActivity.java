/*
 * Picks a PDF source from the intent, puts its bytes into one cache file, then draws every page
 * into stacked image views. A bundled asset is copied by CopyAssetThreadImpl, and any other
 * address is downloaded on a plain worker thread. Both routes end in showPages, which is reached
 * only on success. The main-looper handler is shared by both routes: the copier is given it, and
 * the download thread posts its result through it, so the dialog and view work happen on the UI
 * thread. init must run after tvTitle and llPages are bound, because it uses both.
 */
package com.mobile.mbank.launcher.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.utils.PdfDownloadUtil;
import com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.asset.CopyAsset;
import com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.asset.CopyAssetThreadImpl;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a PDF page under page: extra "url" (http(s), or file:///android_asset/ for a bundled one;
 * without it the app's own PDF) and extra "title".
 */
@EActivity(R.layout.activity_pdf_test)
public class PdfTestActivity extends BasePresenterActivity {

    /**
     * The PDF the app carries (getNativePDFURL gives the same address to the H5 pages).
     */
    private static final String NATIVE_PDF_URL = "file:///android_asset/budongchandengjibiao.pdf";
    /**
     * Stripped from the url to get the asset-relative name, e.g. NATIVE_PDF_URL becomes
     * "budongchandengjibiao.pdf".
     */
    private static final String ASSET_PREFIX = "file:///android_asset/";

    @ViewById(R.id.tv_title_name)
    TextView tvTitle;
    @ViewById(R.id.ll_pdf_pages)
    LinearLayout llPages;

    /**
     * The worker thread posts its result here so that dismissing the dialog and adding page views
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected BasePresenter CreatePresenter() {
        // The screen has no presenter, so the base class gets none.
        return null;
    }

    /**
     * Runs only after the views are injected; tvTitle and llPages are dereferenced straight away.
     */
    @AfterViews
    void init() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // A missing extra and an empty extra both fall back to the bundled PDF.
        if (TextUtils.isEmpty(url)) {
            url = NATIVE_PDF_URL;
        }
        // Both routes write to this one fixed cache file, so each load overwrites the one before
        // it.
        final File pdfFile = new File(getCacheDir(), "pdf_test.pdf");
        // Only urls with the exact asset prefix are copied locally; every other string, including
        // one that is not http(s), goes to the download branch.
        if (url.startsWith(ASSET_PREFIX)) {
            new CopyAssetThreadImpl(this, handler, new CopyAsset.Listener() {
                @Override
                public void success(String filename, String newFileAbsolutePath) {
                    // Reads pdfFile rather than newFileAbsolutePath, because pdfFile is the
                    // destination that was handed to copy.
                    showPages(pdfFile);
                }

                @Override
                public void failure(Exception e) {
                    showToast("PDF加载失败");
                }
            }).copy(url.substring(ASSET_PREFIX.length()), pdfFile.getAbsolutePath());
        } else {
            final String pdfUrl = url;
            // The dialog is shown only on the download route, and the posted runnable dismisses it
            // on success and on failure.
            showProgressDialog("加载中");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean loaded = false;
                    try {
                        byte[] data = PdfDownloadUtil.download(pdfUrl, false);
                        // A null result counts as a failure: loaded stays false and no file is
                        // written.
                        if (data != null) {
                            FileOutputStream out = new FileOutputStream(pdfFile);
                            try {
                                out.write(data);
                            } finally {
                                // Closing in finally releases the stream even if write throws; a
                                // failed write or close lands in the catch with loaded still
                                // false.
                                out.close();
                            }
                            loaded = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Copied into a final local so the posted runnable can read it.
                    final boolean ok = loaded;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            if (ok) {
                                showPages(pdfFile);
                            } else {
                                showToast("PDF加载失败");
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Each page is drawn at the screen's width, one image under the other.
     */
    private void showPages(File pdfFile) {
        // A callback can arrive after the user has left, for example by pressing back during a
        // download; rendering is then skipped.
        if (isFinishing()) {
            return;
        }
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            // PdfRenderer needs a seekable descriptor, which is why the PDF is first put into a
            // real file instead of being kept as bytes.
            fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                page = renderer.openPage(i);
                // The height keeps the page's aspect ratio, multiplying before the integer
                // division; e.g. a 612x792 page at width 1080 gives 1080*792/612 = 1397 pixels.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // PdfRenderer draws only the page content, so transparent areas would show the
                // layout behind them without this white fill.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next is opened; clearing the reference stops finally from closing it twice.
                page.close();
                page = null;
                ImageView pageView = new ImageView(this);
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(bitmap);
                llPages.addView(pageView);
            }
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            showToast("PDF加载失败");
        } finally {
            if (page != null) {
                page.close();
            }
            // The renderer owns the descriptor it was built from and closes it, so fd is closed
            // directly only when the renderer was never created.
            if (renderer != null) {
                renderer.close();
            } else if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Click(R.id.iv_left_back)
    void backClick() {
        finish();
    }
}
