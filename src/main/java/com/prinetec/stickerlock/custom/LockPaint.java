/*
 * Paint preset configured at construction for one of three uses, each colored from app resources.
 * The three setups are a filled anti-aliased circle, an anti-aliased circle outline 3 pixels wide,
 * and text sized at 23 dp through Utils.convertPX.
 */
package com.prinetec.stickerlock.custom;

import android.content.Context;
import android.graphics.Paint;

import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.other.Utils;

public class LockPaint extends Paint {

    public static final String PAINT_TYPE_CIRCLE = "PAINT_TYPE_CIRCLE";
    public static final String PAINT_TYPE_STROKE = "PAINT_TYPE_STROKE";
    public static final String PAINT_TYPE_TEXT = "PAINT_TYPE_TEXT";

    private Context con;
    private String type;

    public LockPaint(Context con, String type){
        this.con = con;
        this.type = type;


        // Only the text and stroke constants select their own setups; a type matching neither gets
        // the filled circle setup.
        if(type == PAINT_TYPE_TEXT){
            setTextPaint();
        }else if(type == PAINT_TYPE_STROKE){
            setCircleStroke();
        }else{
            setCirclePaint();
        }

    }

    /**
     * The setters can be called later to switch an existing paint, but each only sets its own
     * fields. For example, setCirclePaint does not reset the stroke width left by setCircleStroke.
     */
    public void setCirclePaint(){
        this.setAntiAlias(true);
        this.setColor(con.getResources().getColor(R.color.settingTouchCircleBackground));
        this.setStyle(Paint.Style.FILL);
    }

    public void setCircleStroke(){
        this.setAntiAlias(true);
        this.setColor(con.getResources().getColor(R.color.settingTouchCircleStroke));
        this.setStyle(Paint.Style.STROKE);
        this.setStrokeWidth(3);
    }

    public void setTextPaint(){
        this.setColor(con.getResources().getColor(R.color.settingTouchCircleText));
        this.setTextSize(Utils.convertPX(con, 23, "dp"));
    }
}
