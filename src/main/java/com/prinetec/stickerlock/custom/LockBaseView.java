/*
 * Holds a list of LockCoordinate points and converts between such a list and a JSON array of
 * strings. ArrayToJsonText stores each point's toString, while JsonTextToArray parses each element
 * as two floats separated by a colon. The round trip therefore works only if
 * LockCoordinate.toString writes that form.
 */
package com.prinetec.stickerlock.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class LockBaseView extends View {

    private LockCoordinate sample;
    private ArrayList<LockCoordinate> coordArray;

    public LockBaseView(Context context) {
        super(context);
        init();
    }

    public LockBaseView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    /**
     * Creates fresh objects instead of emptying the old ones, so after clear() any list a caller
     * already got from getCoordArray keeps its old points.
     */
    private void init() {
        sample = new LockCoordinate();
        coordArray = new ArrayList<LockCoordinate>();

    }

    public int getCoordArraySize() {
        return coordArray.size();
    }

    /**
     * Removes the most recently added point and does nothing on an empty list.
     */
    public void deleteLastPaint() {
        if (coordArray.size() > 0) {
            coordArray.remove(coordArray.size() - 1);
        }
    }

    public void clear() {

        init();
    }

    public ArrayList<LockCoordinate> getCoordArray() {
        return coordArray;
    }

    public LockCoordinate getCoordinate() {
        return sample;
    }

    public String ArrayToJsonText(ArrayList<LockCoordinate> list) {
        ArrayList<String> coordList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            coordList.add(list.get(i).toString());
        }
        JSONArray jArr = new JSONArray(coordList);
        return jArr.toString();

    }

    public ArrayList<LockCoordinate> JsonTextToArray(String jsonArrayString) {
        ArrayList<LockCoordinate> list = new ArrayList<LockCoordinate>();

        // A null input yields an empty list instead of an exception.
        if (jsonArrayString == null) {
           return list;
        }

        try {
            JSONArray jArr = new JSONArray(jsonArrayString);
            for (int i = 0; i < jArr.length(); i++) {

                String textCoord = jArr.getString(i);
                // For example, "12.5:40.0" gives x 12.5 and y 40.0; any part after a second colon
                // is ignored.
                String textCoordArray[] = textCoord.split(":");
                float x = Float.parseFloat(textCoordArray[0]);
                float y = Float.parseFloat(textCoordArray[1]);
                LockCoordinate coord = new LockCoordinate(x, y);
                list.add(coord);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return list;
        }
    }
}
