/*
 * Runs ELWallPaperService's live wallpaper engine against a fake surface and inspects the frame it
 * draws through Robolectric's canvas shadow. Each test first writes settings into the El_Module
 * shared preferences. drawFrame then creates a fresh engine, feeds it the holder, size and
 * visibility calls, waits out the reveal and runs one main-looper task, so exactly one frame is
 * captured. The recorded paths, paints and bitmap draws show the border stroke, the notch cut into
 * the top edge, the black mask outside the outline, or the centred background image.
 */
package org.greenrobot.edgelight

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.Surface
import android.view.SurfaceHolder
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.greenrobot.imagepicker.TestMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ELWallPaperServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The wallpaper's surface: each frame is drawn into a fresh canvas that the test keeps. */
    private class FrameSurface : Surface() {
        // Holds one canvas per lockHardwareCanvas call, and drawFrame expects exactly one.
        val frames = mutableListOf<Canvas>()
        override fun isValid() = true
        // Every canvas is backed by its own W by H bitmap, so the shadow records only the draw
        // calls of that frame.
        override fun lockHardwareCanvas() = Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)).also { frames.add(it) }
        // Posting does nothing, because the test reads the kept canvas instead.
        override fun unlockCanvasAndPost(canvas: Canvas) {}
    }

    /**
     * Only getSurface and getSurfaceFrame return real values. Both lockCanvas calls return null,
     * so only drawing done through the surface's hardware canvas is recorded.
     */
    private class Holder(private val surface: Surface) : SurfaceHolder {
        override fun getSurface() = surface
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas? = null
        override fun lockCanvas(dirty: Rect?): Canvas? = null
        override fun unlockCanvasAndPost(canvas: Canvas?) {}
        override fun getSurfaceFrame() = Rect(0, 0, W, H)
    }

    /** Shows the wallpaper, lets its reveal finish and returns the canvas of the next frame. */
    private fun drawFrame(): Canvas {
        val surface = FrameSurface()
        val holder = Holder(surface)
        // setupService attaches the service to a context, and onCreateEngine gives a new engine
        // for every drawFrame call.
        val engine: WallpaperService.Engine = Robolectric.setupService(ELWallPaperService::class.java).onCreateEngine()
        // onCreate, onSurfaceChanged and then onVisibilityChanged(true) follow the order in which
        // a wallpaper is shown.
        engine.onCreate(holder)
        engine.onSurfaceChanged(holder, 0, W, H)
        engine.onVisibilityChanged(true)
        // The sleep is wall-clock time, not looper time, so a shorter wait would capture a border
        // that has only partly grown.
        Thread.sleep(1400) // the border grows in over 1.3 s of real time
        // Only one queued task is run, and single() below fails if no frame or more than one frame
        // was locked.
        shadowOf(Looper.getMainLooper()).runOneTask()
        return surface.frames.single()
    }

    /**
     * El_Module is the preference file EdgeLightTest also reads the saved editor settings from.
     */
    private fun prefs() = app.getSharedPreferences("El_Module", Context.MODE_PRIVATE)

    /**
     * Path.approximate returns flat (fraction, x, y) triples. chunked(3) with elements 1 and 2
     * turns them into x,y points that are accurate to within 0.5 px.
     */
    private fun pointsOf(path: Path): List<Pair<Float, Float>> =
        path.approximate(0.5f).toList().chunked(3).map { it[1] to it[2] }

    @Test
    fun engine_drawsTheSavedBorderAndNotch() {
        // The gradient string, a border of 30 for both home and lock screen, corner radii of 100
        // and every notch setting are written before the engine exists.
        prefs().edit().putString(Constants.PREF_BORDER_GRADIENT_COLORS, "-935421_-257380")
            .putInt(Constants.PREF_BORDER_SIZE, 30).putInt(Constants.PREF_BORDER_SIZE_LOCKSCREEN, 30)
            .putInt(Constants.PREF_RADIUS_TOP, 100).putInt(Constants.PREF_RADIUS_BOTTOM, 100)
            .putBoolean(Constants.PREF_ENABLE_NOTCH, true).putInt(Constants.PREF_NOTCH_WIDTH, 150)
            .putInt(Constants.PREF_NOTCH_HEIGHT, 80).putInt(Constants.PREF_NOTCH_RADIUS_TOP, 28)
            .putInt(Constants.PREF_NOTCH_RADIUS_BOTTOM, 28).putInt(Constants.PREF_NOTCH_FULLNESS_BOTTOM, 82).commit()

        val canvas = shadowOf(drawFrame())
        // Two path draws happen: the border stroke first and the mask second.
        assertEquals(2, canvas.pathPaintHistoryCount)
        val border = canvas.getDrawnPathPaint(0)
        assertEquals(Paint.Style.STROKE, border.style)
        // The stroke width may differ from the saved 30 by up to 3 px.
        assertEquals(30f, border.strokeWidth, 3f)
        assertTrue(border.shader is SweepGradient)
        val bounds = RectF().also { canvas.getDrawnPath(0).computeBounds(it, true) }
        // The outline reaches one pixel beyond every edge of the 1080x1920 frame, from (-1,-1) to
        // (1081,1921).
        assertEquals(RectF(-1f, -1f, W + 1f, H + 1f), bounds)
        // the notch reaches 80 px down in the middle of the top edge, 300 px wide
        val notchBottom = pointsOf(canvas.getDrawnPath(0)).filter { (x, y) -> x in 100f..980f && y in 70f..80f }
        // Points with y from 70 to 80 sit on the notch's bottom. A 300 px notch centred at x = 540
        // spans 390..690, so every such point must fall within 385..695, and at least one must
        // fall in the narrower 418..662 band.
        assertTrue(notchBottom.any { it.first in 418f..662f })
        assertTrue(notchBottom.all { it.first in 385f..695f })
        // then everything outside the outline is masked black
        assertEquals(Path.FillType.INVERSE_EVEN_ODD, canvas.getDrawnPath(1).fillType)
        assertEquals(0xFF000000.toInt(), canvas.getDrawnPathPaint(1).color)
    }

    @Test
    fun engine_beforeTheEditorSaved_drawsTheDefaultGradient() {
        // Clearing removes the gradient string, so the frame shows the gradient used when none has
        // been saved. Only the border size is set.
        prefs().edit().clear().putInt(Constants.PREF_BORDER_SIZE, 20).commit()
        val border = shadowOf(drawFrame()).getDrawnPathPaint(0)
        assertTrue(border.shader is SweepGradient)
    }

    @Test
    fun engine_drawsTheChosenImageCentred() {
        // install sets up the media store the image is added to, and the Uri that addImage returns
        // is saved as a string for the background path.
        TestMediaStore.install()
        val photo = TestMediaStore.addImage(app, "Camera", 1, width = 500, height = 500)
        prefs().edit().putBoolean(Constants.PREF_ENABLE_IMAGE, true)
            .putString(Constants.PREF_BG_IMAGE_PATH, photo.toString()).commit()

        // The shadow's description records each bitmap draw with its scaled size and position.
        // Here the scale is 1080 / 500 = 2.16 on both axes.
        val description = shadowOf(drawFrame()).description
        // 500x500 scaled to the 1080 px width is 1080x1080, centred at top (1920 - 1080) / 2
        assertTrue(description, description.contains("scaled to 1080 x 1080") && description.contains("at (0,420)"))
    }

    companion object {
        const val W = 1080
        const val H = 1920
    }
}
