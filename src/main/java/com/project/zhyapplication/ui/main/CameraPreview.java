/*
 * Shows a live back-camera preview, takes a photo on a button press and turns the text in a band
 * near the top of the photo into a search query. startCamera binds a preview and an ImageCapture
 * use case to this activity's lifecycle, and takePhoto saves a JPEG to app media storage.
 * cropAndRecognize reads the JPEG back, applies its EXIF rotation, crops the text band and passes
 * it as Base64 to the YouDao OCR recognizer. The recognized text opens SubjectSearchActivity and
 * this screen closes. The steps share mImageCapture, which must be set before a capture can start,
 * and loadingPopup, which takePhoto shows and the later steps dismiss.
 */
package com.project.zhyapplication.ui.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.milalia.fastdev.http.NullViewModel;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.PictureUtil;
import com.project.zhyapplication.databinding.CameraPreviewBinding;
import com.project.zhyapplication.ui.subjectSearch.SubjectSearchActivity;
import com.youdao.ocr.online.ImageOCRecognizer;
import com.youdao.ocr.online.Line;
import com.youdao.ocr.online.OCRListener;
import com.youdao.ocr.online.OCRParameters;
import com.youdao.ocr.online.OCRResult;
import com.youdao.ocr.online.OcrErrorCode;
import com.youdao.ocr.online.Region;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CameraPreview extends BaseActivity<CameraPreviewBinding, NullViewModel> {

    /**
     * Set inside startCamera's listener once the camera provider is ready; it is null until then,
     * and takePhoto does nothing while it is null.
     */
    private ImageCapture mImageCapture;
    /**
     * The lens requested when binding; only the back lens is selected here.
     */
    private int mFacing = CameraSelector.LENS_FACING_BACK;
    private BasePopupView loadingPopup;

    @Override
    public CameraPreviewBinding getViewBinding() {
        return CameraPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        startCamera();

        viewbinding.btnTakePhoto.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                takePhoto();
            }
        });
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(CameraPreview.this);

        // The provider arrives asynchronously. This listener runs on the main thread after the
        // future completes, so get() returns without waiting.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    Preview previewUseCase = new Preview.Builder()
                            .build();

                    mImageCapture = new ImageCapture.Builder()
                            .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                            .build();

                    CameraSelector cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(mFacing)
                            .build();

                    // Unbinding first removes use cases from any earlier bind, so calling this
                    // again does not leave a second set bound to the camera.
                    cameraProvider.unbindAll();

                    // Binding to this activity lets CameraX open and close the camera as the
                    // activity starts and stops.
                    cameraProvider.bindToLifecycle(CameraPreview.this,
                            cameraSelector, previewUseCase, mImageCapture);

                    // The view finder is connected only after binding; any exception in this block
                    // is just printed, leaving the screen with no preview.
                    previewUseCase.setSurfaceProvider(ContextCompat.getMainExecutor(CameraPreview.this), viewbinding.viewFinder.getSurfaceProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(CameraPreview.this));
    }

    public void takePhoto() {
        if (mImageCapture != null) {
            // The loading popup appears before capture and stays until the photo fails or OCR is
            // about to start.
            loadingPopup = new XPopup.Builder(CameraPreview.this).asLoading("搜索中").show();

            // The file is named IMG_ plus the current time as yyyyMMdd_HHmmss, so names differ
            // only down to the second.
            String photoFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis()) + ".jpg";

            File outputDirectory = getOutputDirectory();
            File photoFile = new File(outputDirectory, photoFileName);

            ImageCapture.OutputFileOptions outputFileOptions =
                    new ImageCapture.OutputFileOptions.Builder(photoFile).build();

            mImageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(CameraPreview.this),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                            // The saved file's Uri goes straight to cropAndRecognize, which runs
                            // on the main executor passed to takePicture.
                            Uri savedUri = outputFileResults.getSavedUri();
                            cropAndRecognize(savedUri);
                        }

                        @Override
                        public void onError(@NonNull ImageCaptureException error) {
                            loadingPopup.dismiss();
                        }
                    });
        }
    }

    private File getOutputDirectory() {
        // 默认照片存放路径
        File mediaDir = getExternalMediaDirs()[0];

        File file = new File(mediaDir, "texiyunphoto");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    private void cropAndRecognize(Uri sourceUri) {
        try {
            // getBitmap decodes the full image; a second stream is opened only to read the EXIF
            // orientation tag.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), sourceUri);

            InputStream in = getContentResolver().openInputStream(sourceUri);
            int degree = 0;
            // ExifInterface(InputStream) exists only from Android 7.0 (API 24), so on older
            // versions degree stays 0 and the bitmap is used unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过ExifInterface读取图片EXIF
                ExifInterface exifInterface = new ExifInterface(in);
                //获取图片的旋转信息
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                    default:
                        break;
                }
                // Rotating by the EXIF angle makes the pixels upright, and width and height swap
                // for 90 and 270; a 4000x3000 bitmap tagged 90 becomes 3000x4000.
                if (degree != 0) {   //旋转图片
                    Matrix m = new Matrix();
                    m.postRotate(degree);
                    bitmap = Bitmap.createBitmap(bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            m,
                            true);
                }
            }
            in.close();

            // Displays the rotation that was applied (0, 90, 180 or 270) in previewText.
            viewbinding.previewText.setText(String.valueOf(degree));

            // 裁剪出图片上部中间的文字区域
            int cp_area_y = (bitmap.getHeight()) / 8;
            // The band starts 50 px above one eighth of the height, is one eighth of the height
            // tall, and spans the middle half of the width, with a quarter cut from each side. For
            // a 3000x4000 bitmap this gives top 500 - 50 = 450, left 750, height 500 and width
            // 1500, that is columns 750 to 2249 and rows 450 to 949.
            int cp_area_txt_y = cp_area_y - 50;
            int cp_area_x = (int) ((bitmap.getWidth()) * 2.5 * 0.1);
            int height = (bitmap.getHeight()) / 8;
            int width = bitmap.getWidth() - cp_area_x * 2;

            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cp_area_x, cp_area_txt_y, width, height);

            //裁剪后的图片转为Base64
            handleYouDaoYunOcr(PictureUtil.bitmapToBase64(croppedBitmap));
        } catch (IOException e) {
            // A failure to read or decode the photo closes the loading popup and ends the flow
            // without a message to the user.
            loadingPopup.dismiss();
            e.printStackTrace();
        }

    }


    private void handleYouDaoYunOcr(String photo_str) {
        OCRParameters ocrParameters = new OCRParameters.Builder()
                .source("texunyun").timeout(100000)
                .build();

        // The loading popup closes as soon as recognition is requested, before any OCR answer
        // arrives.
        loadingPopup.dismiss();
        ImageOCRecognizer.getInstance(ocrParameters).recognize(photo_str, new OCRListener() {
            @Override
            public void onResult(OCRResult result, String imagePath) {
                // Joins the text of every line in every region, in order, with no separator.
                // Regions holding lines "a", "b" and "c" give "abc", and a result with no regions
                // gives an empty search text.
                List<Region> regions = result.getRegions();
                String resultText = "";
                for (int i = 0; i < regions.size(); ++i) {
                    Region region = regions.get(i);
                    List<Line> lines = region.getLines();
                    for (int j = 0; j < lines.size(); j++) {
                        Line line = lines.get(j);
                        resultText += line.getText();
                    }
                }

                Log.e("resultText----", resultText);
                Intent intent = new Intent(CameraPreview.this, SubjectSearchActivity.class);
                // The search screen receives the text under "searchText" and "isPhoto" set to "0";
                // finish() then closes the camera screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("searchText", resultText);
                intent.putExtra("isPhoto", "0");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(OcrErrorCode e) {
                // An OCR error only closes the popup and logs the code, leaving the camera screen
                // open for another photo.
                loadingPopup.dismiss();
                Log.e("OcrErrorCode----", String.valueOf(e.getCode()));
            }
        });
    }

    @Override
    protected void observers() {

    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    public void onViewDestroy() {

    }
}
