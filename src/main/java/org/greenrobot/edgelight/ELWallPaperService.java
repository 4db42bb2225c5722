/*
 * A live wallpaper that masks everything outside a rounded outline (with an optional top notch) in
 * black, strokes that outline with a rotating sweep gradient, and can show a background image
 * underneath. All settings are read from the "El_Module" shared preferences, and a listener
 * rebuilds the outline, gradient or image when their keys change. onSurfaceChanged must run before
 * drawing, since it creates the paints, paths and gradient that draw() reads. Becoming visible
 * starts a Handler loop in which each frame posts the next one. The keyguard state blends border
 * width and image saturation and brightness between locked and unlocked values.
 */
package org.greenrobot.edgelight;

import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import java.io.IOException;
import java.util.Arrays;

import static org.greenrobot.edgelight.Constants.*;

/**
 * Hands out one engine per onCreateEngine call; the static resize helper is used by the engine for
 * each frame's background image.
 */
public class ELWallPaperService extends WallpaperService {


    /**
     * Scales img to fit width x height, keeping its width/height ratio. A 1000x500 image (aspect
     * 2.0) with width 1080 and height 1920 (screenAspect 0.56) becomes 1080x540.
     */
    private static Bitmap resize(Bitmap img, int width, int height) {

        // A zero or negative target size returns the image unscaled, which also avoids dividing by
        // a zero height.
        if (height > 0 && width > 0) {

            float aspect = ((float) img.getWidth() / img.getHeight());
            float screenAspect = (float) width / height;

            //scale image to fit on screen, based on aspect ratio
            if (screenAspect > aspect) {
                width = (int) (height * aspect);
            } else {
                height = (int) (width / aspect);
            }

            return Bitmap.createScaledBitmap(img, width, height, true);
        } else {
            return img;
        }
    }

    @Override
    public Engine onCreateEngine() {
        // Each call builds a fresh engine with its own handler, paths and timing state.
        return new ElWallPaperEngine();
    }


    /**
     * Holds per-surface drawing state: the callbacks set up paints, paths, gradient and
     * timestamps, and draw() reads them on every frame.
     */
    private class ElWallPaperEngine extends Engine {
        /**
         * The no-argument Handler binds to the looper of the thread creating the engine, so frames
         * run on that thread.
         */
        private Handler handler = new Handler();
        private boolean visible;
        private int surfaceWidth;
        private int surfaceHeight;
        private Paint blackFillPaint;
        private Paint borderPaint;
        private SweepGradient grad;
        private Path path;
        private Path invPath;
        public SharedPreferences prefs;
        private SharedPreferences.OnSharedPreferenceChangeListener listener;
        /**
         * Set by updateLockState; only a change from true to false records a new unlockTime.
         */
        private boolean locked;
        private SurfaceHolder holder;
        private ColorMatrix colorMatrix;
        private ColorMatrixColorFilter colorFilter;
        /**
         * Stays null until a decode succeeds; it is kept at full size and scaled again on each
         * frame.
         */
        private Bitmap backgroundImage;
        private Paint imagePaint;

        /**
         * draw() posts this runnable again at the end of each frame, so frames keep coming until
         * it is removed or draw() finds the engine hidden.
         */
        private Runnable drawWallpaper = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };
        /**
         * True in landscape, where the stored size is swapped so the outline is built in portrait
         * coordinates and the canvas is rotated instead.
         */
        private boolean rotated;
        private ColorMatrix darken;
        /**
         * System.nanoTime stamps; the reveal animation and gradient angle count from showTime, and
         * the unlock ramp counts from unlockTime.
         */
        private long showTime = 0;
        private long unlockTime = 0;
        /**
         * True when the wallpaper was already unlocked on being shown, which makes unlockProgress
         * skip the ramp.
         */
        private boolean unlockedInstantly;

        @Override
        public WallpaperColors onComputeColors() {
            // The colours reported to the system come from a fixed drawable resource, not from the
            // current gradient or image.
            Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.qw_cmn_adchoices);
            return WallpaperColors.fromBitmap(image);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            // Kept so draw() can lock this holder's surface on every frame.
            holder = surfaceHolder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Swapping keeps surfaceWidth as the portrait width, e.g. a 2340x1080 landscape
            // surface is stored as 1080 wide and 2340 high.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                surfaceWidth = height;
                surfaceHeight = width;
                rotated = true;
            } else {
                surfaceWidth = width;
                surfaceHeight = height;
                rotated = false;

            }


            blackFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            blackFillPaint.setStyle(Paint.Style.FILL);
            blackFillPaint.setColor(Color.BLACK);

            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);

            imagePaint = new Paint();
            imagePaint.setColor(Color.WHITE);

            // Both matrices start as identity, so the first filter leaves the image unchanged
            // until draw() fills them in.
            colorMatrix = new ColorMatrix();
            darken = new ColorMatrix();

            colorMatrix.postConcat(darken);
            colorFilter = new ColorMatrixColorFilter(colorMatrix);
            imagePaint.setColorFilter(colorFilter);


            prefs = getSharedPreferences("El_Module", MODE_PRIVATE);
            // the listener of an earlier surface change is replaced, not kept beside the new one
            if (listener != null) {
                prefs.unregisterOnSharedPreferenceChangeListener(listener);
            }

            listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    // Any change to a shape setting rebuilds both the outline and its inverse mask
                    // from the current preferences.
                    if (key.equals(PREF_ENABLE_NOTCH) || key.equals(PREF_RADIUS_TOP) || key.equals(PREF_RADIUS_BOTTOM) || key.equals(PREF_NOTCH_WIDTH) || key.equals(PREF_NOTCH_HEIGHT)

                            || key.equals(PREF_NOTCH_RADIUS_TOP) || key.equals(PREF_NOTCH_RADIUS_BOTTOM) || key.equals(PREF_NOTCH_FULLNESS_BOTTOM)) {
                        synchronized (this) {
                            makePath();
                        }
                    } else if (key.equals(PREF_HAS_NEW_IMAGE)) {
                        // Reacts only when the flag becomes true. Clearing it two seconds later
                        // fires this listener again, and the false value is then ignored.
                        if (prefs.getBoolean(PREF_HAS_NEW_IMAGE, false)) {
                            handler.postDelayed(() -> {
                                prefs.edit().putBoolean(PREF_HAS_NEW_IMAGE, false).apply();
                            }, 2000);
                            updateBackgroundImage();
                        }

                    } else if (key.equals(PREF_BORDER_GRADIENT_COLORS)) {
                        updateGradient();

                    }
                }
            };
            prefs.registerOnSharedPreferenceChangeListener(listener);

            borderPaint.setShader(this.grad);


            // makePath and updateGradient use surfaceWidth and surfaceHeight, so they must run
            // after the size is stored above.
            makePath();


            updateBackgroundImage();
            updateGradient();


        }

        /**
         * Reads colours as decimal ints joined by "_", so "-65536_-16711936" gives three stops
         * with the first repeated. An empty string keeps the previous gradient (the default colours
         * before any), and a bad token throws NumberFormatException.
         */
        private void updateGradient() {

            String colorsString = prefs.getString(PREF_BORDER_GRADIENT_COLORS, "");
            // The defaults apply only when no gradient exists yet; a later empty value leaves the
            // current gradient in place.
            if (colorsString.equals("") && grad == null) {
                // nothing saved yet: the editor's default colours
                colorsString = Color.BLUE + "_" + Color.RED + "_" + Color.GREEN;
            }
            if (!colorsString.equals("")) {
                String[] colorsS = colorsString.split("_");
                int[] colors = new int[colorsS.length];
                for (int i = 0; i < colorsS.length; i++) {
                    colors[i] = Integer.parseInt(colorsS[i]);
                }
                // repeat the first color so the sweep closes seamlessly
                colors = Arrays.copyOf(colors, colors.length + 1);
                colors[colors.length - 1] = colors[0];
                // Centred on the surface; null positions spread the colours evenly around the
                // sweep.
                grad = new SweepGradient(
                        surfaceWidth / 2.0f,
                        surfaceHeight / 2.0f,
                        colors, null);
            }

        }


        /**
         * Traces the outline from the right edge just below the top-right corner, leftward across
         * the top, down the left side, along the bottom and back up. Using width+2 and height+2
         * with a start offset of -1 puts every edge one pixel outside the surface, so the
         * coordinates run from -1 to surfaceWidth+1.
         */
        public void makePath() {
            float radiusTop = prefs.getInt(PREF_RADIUS_TOP, 0);
            float radiusBottom = prefs.getInt(PREF_RADIUS_BOTTOM, 0);

            float notchInnerHeight = prefs.getInt(PREF_NOTCH_HEIGHT, 0);
            // The stored notch width is doubled to give the full inner width that the notch
            // segments use.
            float notchInnerWidth = prefs.getInt(PREF_NOTCH_WIDTH, 0) * 2;
            float notchRadiusTop = prefs.getInt(PREF_NOTCH_RADIUS_TOP, 0);
            float notchRadiusBottom = prefs.getInt(PREF_NOTCH_RADIUS_BOTTOM, 0);
            // A percentage setting turned into a fraction: 100 becomes 1.0.
            float notchFullness = prefs.getInt(PREF_NOTCH_FULLNESS_BOTTOM, 0) / 100f;

            float width = surfaceWidth + 2;
            float height = surfaceHeight + 2;

            float horizontalLength = width - (2 * radiusTop);
            // Centres the notch in the straight part of the top edge. Surface 1080 and radiusTop
            // 50 give horizontalLength 1082 - 100 = 982; a notch setting of 100 gives width 200,
            // so the margin is (982 - 200) / 2 = 391.
            float notchMarginLeft = (horizontalLength - notchInnerWidth) / 2;

            // Moves the bottom-corner control points: fullness 1 gives exo 0 and a plain quarter
            // curve, while fullness 0 shifts them by a full radius. Radius 20 and fullness 0.25
            // give exo 15.
            float exo = (1 - notchFullness) * notchRadiusBottom;

            path = new Path();


            path.moveTo(width - 1, -1 + radiusTop);  //origin



            //top right corner
            path.rQuadTo(0, -radiusTop, -radiusTop, -radiusTop);


            // The notch is only traced in portrait and when enabled; in landscape the top edge
            // stays straight.
            if (!rotated && prefs.getBoolean(PREF_ENABLE_NOTCH, false)) {

                // The horizontal moves of the notch add up to -(2 * margin + notchInnerWidth) =
                // -horizontalLength, and its vertical moves cancel. The path therefore reaches the
                // top-left corner at the same point as the straight line in the else branch.
                path.rLineTo(notchRadiusTop - notchMarginLeft, 0);
                path.rQuadTo(-notchRadiusTop, 0, -notchRadiusTop, notchRadiusTop); //top right
                path.rLineTo(0, notchInnerHeight - notchRadiusTop - notchRadiusBottom);  //right side
                path.rQuadTo(-exo, notchRadiusBottom - exo, -notchRadiusBottom, notchRadiusBottom); //bottom right
                path.rLineTo(-notchInnerWidth + notchRadiusBottom + notchRadiusBottom, 0);  //bottom side
                path.rQuadTo(-notchRadiusBottom + exo, -exo, -notchRadiusBottom, -notchRadiusBottom);  //bottom left
                path.rLineTo(0, -notchInnerHeight + notchRadiusTop + notchRadiusBottom);  //left side
                path.rQuadTo(0, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop); //top left
                path.rLineTo(notchRadiusTop - notchMarginLeft, 0);

            } else {
                path.rLineTo(-horizontalLength, 0);
            }

            //top left corner
            path.rQuadTo(-radiusTop, 0, -radiusTop, radiusTop);
            path.rLineTo(0, height - radiusTop - radiusBottom);
            path.rQuadTo(0, radiusBottom, radiusBottom, radiusBottom);
            path.rLineTo(width - radiusBottom - radiusBottom, 0);
            path.rQuadTo(radiusBottom, 0, radiusBottom, -radiusBottom);

            path.rLineTo(0, -height + radiusTop + radiusBottom);

            path.close();

            // A copy with inverse even-odd fill covers everything outside the outline, which is
            // what blacks out the corners and the notch.
            invPath = new Path(path);
            invPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);


        }


        /**
         * Renders one frame and queues the next. When the engine is hidden or the surface is
         * invalid it draws nothing and does not re-post, which ends the loop.
         */
        public void draw() {
            if (visible && holder.getSurface().isValid()) {

                // The lock state is checked on every frame, so an unlock is picked up on the next
                // frame drawn.
                updateLockState();


                Canvas c;

                // A hardware-accelerated canvas is used from API 23 onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    c = holder.getSurface().lockHardwareCanvas();
                } else {
                    c = holder.getSurface().lockCanvas(null);
                }

                // Rotating by -90 and then shifting by surfaceWidth maps a portrait point (x, y)
                // to (y, surfaceWidth - x), so the portrait-built outline fills the landscape
                // surface.
                if (rotated) {
                    Matrix matrix = new Matrix();

                    matrix.preRotate(-90);
                    matrix.postTranslate(0, surfaceWidth);

                    c.setMatrix(matrix);
                }


                // Counts from 300 ms after the wallpaper was shown, so the value is negative
                // during those first 300 ms.
                int millisSinceStart = (int) ((System.nanoTime() - (showTime + 300000000L)) / 1000000);

                //millis into the reveal transition, clamped to its length
                int transitionMillis = Math.max(Math.min(millisSinceStart, 1000), 0);


                // A clamped value of 0 gives factor 0, so the border stays hidden during the
                // delay. The overshoot curve then rises past 1 before settling at 1 at 1000 ms, so
                // the border briefly grows beyond its set width.
                float borderTransitionFactor = new OvershootInterpolator().getInterpolation(transitionMillis / 1000f);

                // Blends the locked and unlocked widths: locked 10, unlocked 30 and progress 0.5
                // give 20, which is then scaled by the reveal factor.
                float borderSize = lerp(prefs.getInt(PREF_BORDER_SIZE_LOCKSCREEN, 20),
                        prefs.getInt(PREF_BORDER_SIZE, 20), unlockProgress()) * borderTransitionFactor;


                // Clears the previous frame to transparent before anything is drawn.
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                if (backgroundImage != null && prefs.getBoolean(PREF_ENABLE_IMAGE, false)) {


                    // Rescaled from the stored bitmap on every frame, then centred by splitting
                    // the leftover space evenly on both sides.
                    Bitmap scaledImage = resize(backgroundImage, surfaceWidth, surfaceHeight);
                    float bgLeft = (surfaceWidth - scaledImage.getWidth()) / 2;
                    float bgTop = (surfaceHeight - scaledImage.getHeight()) / 2;


                    // A desaturation percentage becomes a saturation factor: 50 gives 0.5 and 0
                    // gives full colour, 1.0.
                    float bgDesaturated = 1 - prefs.getInt(PREF_IMAGE_DESATURATION_LOCKED, 50) / 100f;
                    float bgSaturated = 1 - prefs.getInt(PREF_IMAGE_DESATURATION_UNLOCKED, 50) / 100f;

                    // A visibility percentage scales R, G and B: 50 halves the brightness and
                    // leaves alpha at 1.
                    float bgDark = prefs.getInt(PREF_IMAGE_VISIBILITY_LOCKED, 50) / 100f;
                    float bgBright = prefs.getInt(PREF_IMAGE_VISIBILITY_UNLOCKED, 50) / 100f;


                    float bgSaturation = lerp(bgDesaturated, bgSaturated, unlockProgress());
                    float bgVisibility = lerp(bgDark, bgBright, unlockProgress());

                    // setSaturation replaces the whole matrix, so the darkening concatenated next
                    // is applied once per frame rather than compounding across frames.
                    colorMatrix.setSaturation(bgSaturation);
                    darken.setScale(bgVisibility, bgVisibility, bgVisibility, 1);
                    colorMatrix.postConcat(new ColorMatrix(darken));
                    imagePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

                    c.drawBitmap(scaledImage, bgLeft, bgTop, imagePaint);
                }

                // The angle grows with elapsed time divided by (21 - speed)^1.3. Speed 10 gives a
                // divisor of about 22.6, or roughly 44 degrees per second.
                float angle = (float) (millisSinceStart / Math.pow(21 - prefs.getInt(PREF_CYCLE_SPEED, 10), 1.3));


                Matrix rotationMatrix = new Matrix();
                // Rotates about the surface centre, which is also the gradient's centre, so the
                // colours spin in place.
                rotationMatrix.preRotate(angle, surfaceWidth / 2, surfaceHeight / 2);

                grad.setLocalMatrix(rotationMatrix);

                borderPaint.setShader(grad);
                borderPaint.setStrokeWidth(borderSize);


                // The stroke is skipped while its width is effectively zero, as during the reveal
                // delay.
                if (borderSize > 0.001f) {
                    c.drawPath(path, borderPaint);
                }
                // The mask is drawn after the stroke and covers the outer half of it, because the
                // stroke is centred on the path, so only the inner half of the border stays
                // visible.
                c.drawPath(invPath, blackFillPaint);


                holder.getSurface().unlockCanvasAndPost(c);
                // The next frame is queued as soon as this one is posted, with no fixed frame
                // delay.
                handler.post(drawWallpaper);
            }
        }

        /**
         * An empty path leaves the current image unchanged, and so does a failed decode, which is
         * only printed. Decoding uses ImageDecoder from API 28 and MediaStore before that.
         */
        public void updateBackgroundImage() {
            String filePath = prefs.getString(PREF_BG_IMAGE_PATH, "");

            if (!filePath.isEmpty()) {
                Uri uri = Uri.parse(filePath);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), uri);
                        backgroundImage = ImageDecoder.decodeBitmap(source);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        backgroundImage = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Returns 0 while locked and 1 when the wallpaper was shown already unlocked. Otherwise it
         * ramps from unlockTime: over 120 ms if the unlock came within 200 ms of showing, else
         * over 500 ms. For example, 250 ms into the 500 ms ramp gives 0.5.
         */
        private float unlockProgress() {
            if (locked) {
                return 0f;
            }

            if (unlockedInstantly) {
                return 1f;
            }

            if (unlockTime - showTime < 200000000L) {
                return Math.min(1f, ((System.nanoTime() - unlockTime) / 1000000 / 120f));
            } else {
                return Math.min(1f, ((System.nanoTime() - unlockTime) / 1000000 / 500f));

            }

        }


        /**
         * Only the change from locked to unlocked stamps unlockTime; staying unlocked leaves the
         * stamp, and so the ramp, untouched.
         */
        private void updateLockState() {
            KeyguardManager keyManager = (KeyguardManager) getApplicationContext()
                    .getSystemService(KEYGUARD_SERVICE);
            if (keyManager.inKeyguardRestrictedInputMode()) {
                locked = true;
            } else if (locked) {
                locked = false;
                unlockTime = System.nanoTime();

            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;

            if (visible) {
                // Each show resets showTime, which restarts the reveal animation and the
                // gradient's angle from zero.
                showTime = System.nanoTime();
                updateLockState();
                // already unlocked when shown: no unlock animation
                unlockedInstantly = !locked;
                if (unlockedInstantly) {
                    unlockTime = 0;
                }

                handler.post(drawWallpaper);
            } else {
                // Removing the pending frame stops the loop, and draw() also checks the visible
                // flag before doing anything.
                handler.removeCallbacks(drawWallpaper);
            }
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops the frame loop and drops the preference listener, so neither one outlives the
            // engine.
            handler.removeCallbacks(drawWallpaper);
            if (listener != null) {
                prefs.unregisterOnSharedPreferenceChangeListener(listener);
            }
        }

        /**
         * Progress 0 gives min and 1 gives max, e.g. lerp(0.5, 1, 0.2) = 0.6; progress is not
         * clamped here.
         */
        private float lerp(float min, float max, float progress) {
            return ((max - min) * progress + min);
        }


    }

}
