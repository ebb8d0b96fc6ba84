// Plain stand-in for the PDF viewer's view (com.github.barteksc:android-pdf-viewer). The library's
// renderer is native Android code that cannot load here, so this view renders no page: load()
// opens the document, counts its pages (its /Type /Page objects, also inside compressed object
// streams), reports the count to the load listener (or the error to the error listener) on the
// main thread, and shows a light placeholder with the page count.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\r?\n");

    private final TextView label;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> getContext().getContentResolver().openInputStream(uri));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> stream);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public final class Configurator {
        private final Source source;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        private Configurator(Source source) {
            this.source = source;
        }

        /**
         * This option setter and the others below, apart from onLoad and onError, only return
         * this, while the library applies them to how pages are shown and scrolled.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /**
         * The password is dropped, while the library passes it on so that encrypted documents can
         * be opened.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        public void load() {
            int pages = 0;
            Throwable error = null;
            // The whole stream is read and counted on the calling thread, while the library
            // decodes in a background task; only the listener calls are posted to the main thread.
            try (InputStream in = source.open()) {
                pages = countPages(in.readAllBytes());
                if (pages == 0) error = new IOException("Not a PDF document");
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            int count = pages;
            Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure != null) {
                    if (onError != null) onError.onError(failure);
                    return;
                }
                setBackgroundColor(Color.rgb(238, 238, 238));
                label.setText("PDF document, " + count + (count == 1 ? " page" : " pages"));
                if (onLoad != null) onLoad.loadComplete(count);
            });
        }
    }

    private static int countPages(byte[] pdf) {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) return 0;
        int pages = count(text);
        Matcher stream = STREAM.matcher(text);
        while (stream.find()) {
            int start = stream.end();
            int end = text.indexOf("endstream", start);
            int dict = text.lastIndexOf(" obj", stream.start());
            if (end < 0 || dict < 0 || !text.substring(dict, stream.start()).contains("/ObjStm")) continue;
            pages += count(inflate(pdf, start, end - start));
        }
        return pages;
    }

    private static int count(String text) {
        int n = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) n++;
        return n;
    }

    private static String inflate(byte[] data, int offset, int length) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            return "";
        } finally {
            inflater.end();
        }
        return out.toString(StandardCharsets.ISO_8859_1);
    }
}
