/*
 * End-to-end Robolectric tests of photo search: a logged-in user with a recharged balance and a
 * chosen bank opens the camera screen from the main screen and takes a photo, and the screen's OCR
 * either starts the search screen with the recognised words or logs an error and stays open.
 * backCamera registers one back camera before each test, and the four shadows installed through
 * @Config supply the rest of the pipeline: PreviewSurface backs the preview view with an
 * ImageReader surface, Session answers requests with completed results, Reader records each reader
 * by surface so Session can queue JPEG frames into it, and Media decodes the picture at a URI. The
 * static page bitmap is shared by the test and Session, so it must be set before the photo is
 * taken; Session.repeating and Reader.readers are static too and are reset in backCamera. runUntil
 * drives the main looper with real waits, because recognition finishes on its own time.
 */
package com.project.zhyapplication;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.ExifInterface;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.milalia.utils.SPUtil;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.main.CameraPreview;
import com.project.zhyapplication.ui.main.MainActivity;
import com.project.zhyapplication.ui.subjectSearch.SubjectSearchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photo search from the 题库 tab's entry. CameraX runs on its camera2 back end against a
 * stand-in back camera: Robolectric's camera manager with the camera's characteristics, and the
 * shadows below for what a device gives: the preview view's surface, capture results, and JPEG
 * frames of a test-made page (sensor turned 90 degrees, EXIF orientation as the request asks).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PhotoSearchTest.PreviewSurface.class, PhotoSearchTest.Session.class,
        PhotoSearchTest.Reader.class, PhotoSearchTest.Media.class})
public class PhotoSearchTest extends AppTestBase {
    /** What the camera looks at, upright. */
    static Bitmap page;

    @Before
    public void backCamera() throws Exception {
        // Runs before each test: builds the characteristics of camera 0, then adds it to
        // Robolectric's CameraManager so CameraX finds exactly one back camera.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // The 90-degree sensor matches the -90 turn that jpeg gives the page and the ROTATE_90 tag
        // it writes.
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        // The 1600x1200 active array matches the JPEG output size below and the size the Jpeg
        // image reports.
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1600, 1200));
        // Formats by their HAL codes: 0x21 JPEG (BLOB), 0x22 PRIVATE (preview), 0x23 YUV.
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(1600, 1200)).addOutputSize(0x22, new Size(320, 240))
                .addOutputSize(0x23, new Size(320, 240)).build());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", c);
        // Registers an external storage directory with Robolectric so lookups of the app's
        // external directories return one.
        ShadowEnvironment.addExternalDir("external");
        // readers and repeating are static and outlive a test, so they are cleared here; otherwise
        // an earlier test's surfaces or flag could end this test's waits early.
        Reader.readers.clear();
        Session.repeating = false;
    }

    @After
    public void shutCamera() {
        // ProcessCameraProvider holds a process-wide instance; shutting it down lets the next test
        // bind again to the camera it registers.
        ProcessCameraProvider.shutdown();
    }

    @Test
    public void photoOfPrintedWordsOpensTheSearchWithThem() throws Exception {
        // page must be set before the capture, since Session's jpeg reads it when the still
        // request arrives.
        page = page("SAFETY FIRST");
        CameraPreview camera = openCamera();
        camera.viewbinding.btnTakePhoto.performClick();
        Intent[] started = new Intent[1];
        // Waits for either outcome, so an OCR failure ends the wait at once; the array slot keeps
        // the intent the lambda took, because getNextStartedActivity removes it.
        runUntil(() -> (started[0] = shadowOf(camera).getNextStartedActivity()) != null || !ocrErrors().isEmpty());
        assertEquals("no OCR error", 0, ocrErrors().size());
        assertEquals(SubjectSearchActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("90", camera.viewbinding.previewText.getText().toString());
        assertTrue(camera.isFinishing());
        SubjectSearchActivity search = Robolectric.buildActivity(SubjectSearchActivity.class, started[0]).setup().get();
        // The query holds only the top words, not the second line page draws.
        assertEquals("SAFETY FIRST", search.viewbinding.subjectSearchInput.getText().toString());
    }

    @Test
    public void photoWithoutTextEndsInTheOcrErrorAndKeepsTheCamera() throws Exception {
        // A null word list gives a blank white page with nothing to recognise.
        page = page(null);
        CameraPreview camera = openCamera();
        camera.viewbinding.btnTakePhoto.performClick();
        runUntil(() -> !ocrErrors().isEmpty());
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertFalse(camera.isFinishing());
    }

    /** A logged-in user with searches and a chosen bank taps 拍照搜题 on the 题库 tab. */
    private CameraPreview openCamera() throws Exception {
        loggedIn("13900000013", "pass13", "Photo");
        setBillingPaid(true);
        Map<String, String> pay = new HashMap<>();
        pay.put("amount", "20");
        // A recharge of 20 through the backend service returns a record whose getSortNum is stored
        // as subjectNum, so the user has searches before tapping 拍照搜题.
        SPUtil.put("subjectNum", String.valueOf(service(SubjectService.class).walletRecharge(pay).blockingFirst().getData().getSortNum()));
        SPUtil.put("subjectTypeValue", "safety");
        SPUtil.put("subjectTypeTitle", "安全生产");
        // With CAMERA already granted, the screen's permission check passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new UiDriver(main).click(main.findViewById(R.id.photo_search));
        // The camera screen is built from the intent the photo_search click started.
        CameraPreview camera = Robolectric.buildActivity(CameraPreview.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The preview view asks for its surface once the camera is bound: the screen shows it.
        runUntil(() -> camera.viewbinding.viewFinder.getChildAt(0) instanceof SurfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(camera.viewbinding.viewFinder.getChildAt(0))).getFakeSurfaceHolder();
        // The surface callbacks are driven by hand: each registered callback gets surfaceCreated,
        // then a 320x240 RGBA change, the same size as the preview stream set in backCamera.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 320, 240);
        // repeating turns true in setSingleRepeatingRequest, so the preview request has been
        // issued before the photo button is pressed.
        runUntil(() -> Session.repeating);
        return camera;
    }

    /** The camera screen logs the OCR error code; nothing else shows it. */
    private static List<ShadowLog.LogItem> ocrErrors() {
        return ShadowLog.getLogsForTag("OcrErrorCode----");
    }

    private static Bitmap page(String words) {
        // 1200x1600 is the page upright, in portrait; jpeg turns it into the sensor's 1600x1200
        // landscape frame.
        Bitmap bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (words != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(64);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is centred at x=600, the middle of the 1200-wide page, with its baseline at
            // 272, near the top.
            new Canvas(bitmap).drawText(words, 600, 272, paint);
            // Outside the band that the screen reads.
            new Canvas(bitmap).drawText("NOT THIS LINE", 600, 900, paint);
        }
        return bitmap;
    }

    /** Runs the main looper, moving the clock on, until the condition holds (OCR runs in real time). */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The wall-clock limit is 60 s; each turn moves the looper's clock on by 50 ms, so delayed
        // tasks fire, and sleeps 10 ms so work on other threads can progress.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The preview view's surface holder hands out a real surface (one an image reader consumes). */
    @Implements(SurfaceView.class)
    public static class PreviewSurface extends ShadowSurfaceView {
        /**
         * One holder per shadowed view; its surface comes from a 320x240 RGBA ImageReader with two
         * buffers, so whatever the camera draws into it has a real consumer.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = ImageReader.newInstance(320, 240, PixelFormat.RGBA_8888, 2).getSurface();

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }

    /** The camera device's session: answers each request with a result, and fills still captures. */
    @Implements(CameraCaptureSessionImpl.class)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        /**
         * volatile because runUntil reads it on the test thread, while the request that sets it
         * may be issued on another thread.
         */
        static volatile boolean repeating;

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            // The repeating request is answered with a single result; later repeats are not
            // produced.
            answer(request, executor, callback);
            repeating = true;
            return 1;
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws Exception {
            for (CaptureRequest request : requests) {
                // Each request in the burst gets its result first, then a frame for each target
                // surface that belongs to a recorded reader.
                long time = answer(request, executor, callback);
                for (Surface target : request.getTargets()) {
                    ImageReader reader = Reader.readers.get(target);
                    if (reader != null) {
                        // The frame carries the request's JPEG_ORIENTATION and the same timestamp
                        // as the result, so the image and its result match by time.
                        Shadow.<Reader>extract(reader).frames.add(new Jpeg(jpeg(request.get(CaptureRequest.JPEG_ORIENTATION)), time));
                        // postEventFromNative is the hook a native reader calls when a frame
                        // arrives; calling it with a weak reference to the reader makes the reader
                        // tell its listener, which then acquires the queued frame.
                        ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                                ReflectionHelpers.ClassParameter.from(Object.class, new WeakReference<>(reader)));
                    }
                }
            }
            return 1;
        }

        private long answer(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            // The real session object is read from the shadow's realObject field, so callbacks
            // receive the session the caller holds.
            CameraCaptureSession session = ReflectionHelpers.getField(this, "realObject");
            // The timestamp comes from Robolectric's clock, which runUntil advances, so each
            // result carries the current simulated time.
            long time = SystemClock.elapsedRealtimeNanos();
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, time)
                    .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED).build();
            // The private mRequest field ties the result to its request, so getRequest on the
            // result returns this request.
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            // Callbacks run on the executor the caller passed, started before completed, in the
            // order a device reports them.
            executor.execute(() -> {
                callback.onCaptureStarted(session, request, time, time);
                callback.onCaptureCompleted(session, request, result);
            });
            return time;
        }

        /** The page as the sensor (mounted at 90 degrees) sees it, with the EXIF orientation asked for. */
        private static byte[] jpeg(int orientation) throws Exception {
            Matrix m = new Matrix();
            // A -90 turn makes the upright 1200x1600 page the 1600x1200 frame the sensor sees;
            // EXIF ROTATE_90 then tells a reader to turn it back upright.
            m.postRotate(-90);
            Bitmap frame = Bitmap.createBitmap(page, 0, 0, page.getWidth(), page.getHeight(), m, false);
            File file = File.createTempFile("frame", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            ExifInterface exif = new ExifInterface(file.getPath());
            // Only a requested 90 becomes ORIENTATION_ROTATE_90; any other angle, 0 included, is
            // written as NORMAL.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation == 90 ? ExifInterface.ORIENTATION_ROTATE_90 : ExifInterface.ORIENTATION_NORMAL));
            exif.saveAttributes();
            // ExifInterface edits a file, so the JPEG goes through a temp file, whose bytes are
            // read back before it is deleted.
            byte[] bytes = Files.readAllBytes(file.toPath());
            file.delete();
            return bytes;
        }
    }

    /** Image readers as native, except that a still capture's JPEG frames come from the session above. */
    @Implements(value = ImageReader.class, callNativeMethodsByDefault = true)
    public static class Reader extends ShadowNativeImageReader {
        /**
         * Maps each surface handed out to its reader so Session can find the reader behind a
         * request target; the map is synchronized because different threads may reach it.
         */
        static final Map<Surface, ImageReader> readers = Collections.synchronizedMap(new HashMap<>());
        /**
         * Frames queued by Session and waiting to be acquired; on an empty queue poll gives null,
         * which both acquire methods then return.
         */
        final Queue<Image> frames = new ConcurrentLinkedQueue<>();
        @RealObject
        ImageReader reader;

        @Implementation
        protected Surface getSurface() {
            // Robolectric fills only this subclass's real-object field.
            ReflectionHelpers.setField(ShadowNativeImageReader.class, this, "realImageReader", reader);
            Surface surface = super.getSurface();
            // The surface is recorded after the native call creates it, so each surface the camera
            // gets can be traced back to its reader.
            readers.put(surface, reader);
            return surface;
        }

        @Implementation
        protected Image acquireNextImage() {
            return frames.poll();
        }

        @Implementation
        protected Image acquireLatestImage() {
            // Like acquireNextImage, this takes the oldest queued frame and does not skip to the
            // newest.
            return frames.poll();
        }
    }

    /** API 35's MediaStore decodes the picture (Robolectric's shadow returns a blank 100x100 one). */
    @Implements(MediaStore.Images.Media.class)
    public static class Media {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws Exception {
            // try-with-resources closes the stream after decoding; decodeStream returns null when
            // the data cannot be decoded.
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    // An Image holding one encoded JPEG: getPlanes returns a single plane whose buffer is the
    // whole file, as a reader's JPEG images have.
    static class Jpeg extends Image {
        private final ByteBuffer bytes;
        private final long time;

        Jpeg(byte[] bytes, long time) {
            // wrap shares the array without copying, and the buffer starts at position 0, so a
            // reader sees the file from its first byte.
            this.bytes = ByteBuffer.wrap(bytes);
            this.time = time;
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        /**
         * The size matches the 1600x1200 frame that jpeg produces.
         */
        @Override public int getWidth() { return 1600; }
        @Override public int getHeight() { return 1200; }
        @Override public long getTimestamp() { return time; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        /**
         * Nothing native is held, so closing has nothing to release.
         */
        @Override public void close() { }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                // Both strides are 0, as for compressed data with no pixel layout.
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return bytes; }
            }};
        }
    }
}
