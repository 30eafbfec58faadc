/*
 * Tests the pattern check and the pattern text format. isInCoordinateArray accepts taps that come
 * within the radius of each pattern point, in order. coordinateArrayEqual, used for confirmation,
 * allows only two thirds of the radius. Both reject a different order, too few points and empty
 * input. The text round trip keeps fractional coordinates, and null text gives an empty list.
 */
package com.prinetec.stickerlock.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prinetec.stickerlock.AppTestBase;
import com.prinetec.stickerlock.custom.LockBaseView;
import com.prinetec.stickerlock.custom.LockCoordinate;
import com.prinetec.stickerlock.data.ConstantDatas;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UtilsTest extends AppTestBase {

    @Test
    public void tapsHitWithinTheRadiusInOrderAndConfirmationUsesTwoThirdsOfIt() {
        Application app = RuntimeEnvironment.getApplication();
        float r = ConstantDatas.getRadius(app);
        // The radius is 30 dp: 30 px at density 1, 60 px at density 2.
        assertEquals(30 * app.getResources().getDisplayMetrics().density, r, 0.001f);
        ArrayList<LockCoordinate> pattern = points(100, 100, 300, 400, 150, 600);

        // Offsets of exactly r still match, so the limit includes r.
        assertTrue(Utils.isInCoordinateArray(app, points(100 + r, 100, 300, 400 - r, 150, 600), pattern));
        // The tap that breaks a match is itself the pattern's first point.
        assertTrue(Utils.isInCoordinateArray(app, points(100, 100, 100, 100, 300, 400, 150, 600), pattern));
        // One pixel past the radius fails, and so do a different order, a short prefix and an
        // empty pattern.
        assertFalse(Utils.isInCoordinateArray(app, points(100 + r + 1, 100, 300, 400, 150, 600), pattern));
        assertFalse(Utils.isInCoordinateArray(app, points(300, 400, 100, 100, 150, 600), pattern));
        assertFalse(Utils.isInCoordinateArray(app, points(100, 100, 300, 400), pattern));
        assertFalse(Utils.isInCoordinateArray(app, points(100, 100), points()));

        // Two thirds of the radius: at r = 30 px, tight is 20 px, so an offset of 19.5 passes and
        // 21 fails.
        float tight = r / 1.5f;
        assertTrue(Utils.coordinateArrayEqual(app, points(100 + tight - 0.5f, 100, 300, 400, 150, 600), pattern));
        assertFalse(Utils.coordinateArrayEqual(app, points(100 + tight + 1, 100, 300, 400, 150, 600), pattern));
        assertFalse(Utils.coordinateArrayEqual(app, points(300, 400, 100, 100, 150, 600), pattern));
        assertFalse(Utils.coordinateArrayEqual(app, points(100, 100, 300, 400), pattern));
        // Two empty lists are not counted as equal.
        assertFalse(Utils.coordinateArrayEqual(app, points(), points()));
    }

    @Test
    public void patternTextRoundTripKeepsThePoints() {
        LockBaseView view = new LockBaseView(RuntimeEnvironment.getApplication());
        // Fractions such as .25 and .75 survive the round trip unchanged.
        ArrayList<LockCoordinate> pattern = points(12.5f, 300.25f, 0, 7, 359.75f, 1200);
        ArrayList<LockCoordinate> back = view.JsonTextToArray(view.ArrayToJsonText(pattern));
        assertEquals(pattern.toString(), back.toString());
        assertEquals(3, back.size());
        assertEquals(300.25f, back.get(0).getCoordY(), 0f);
        assertTrue(view.JsonTextToArray(null).isEmpty());
    }

    /**
     * Reads the arguments as x, y pairs; an odd count would overrun the array.
     */
    private static ArrayList<LockCoordinate> points(float... xy) {
        ArrayList<LockCoordinate> list = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            list.add(new LockCoordinate(xy[i], xy[i + 1]));
        }
        return list;
    }
}
