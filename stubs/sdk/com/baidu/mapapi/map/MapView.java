// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry): the map view. No map tiles
// are served: it draws a plain grid (Web Mercator at the map's zoom) around the map's centre, the
// markers at their places and the centre's coordinates.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends View {

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, (BaiduMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this, new MapStatus.Builder().build());
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        map = new BaiduMap(this, options != null && options.mapStatus != null ? options.mapStatus
                : new MapStatus.Builder().build());
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    /** The point of a place in world pixels at the given zoom (Web Mercator, 256 pixels a tile). */
    private static double[] project(LatLng place, float zoom) {
        double scale = 256 * Math.pow(2, zoom);
        double x = (place.longitude + 180) / 360 * scale;
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, place.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[] {x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(242, 239, 233));
        MapStatus status = map.status;
        double[] centre = project(status.target, status.zoom);
        paint.setColor(Color.rgb(220, 215, 205));
        paint.setStrokeWidth(1);
        double left = centre[0] - width / 2.0;
        double top = centre[1] - height / 2.0;
        for (double x = Math.ceil(left / 256) * 256; x < left + width; x += 256) {
            canvas.drawLine((float) (x - left), 0, (float) (x - left), height, paint);
        }
        for (double y = Math.ceil(top / 256) * 256; y < top + height; y += 256) {
            canvas.drawLine(0, (float) (y - top), width, (float) (y - top), paint);
        }
        for (MarkerOptions marker : map.markers) {
            if (marker.position == null) {
                continue;
            }
            double[] point = project(marker.position, status.zoom);
            float x = (float) (point[0] - left);
            float y = (float) (point[1] - top);
            Drawable icon = null;
            if (marker.icon != null) {
                try {
                    icon = getResources().getDrawable(marker.icon.resourceId);
                } catch (RuntimeException e) {
                    icon = null;
                }
            }
            if (icon != null) {
                int w = Math.max(icon.getIntrinsicWidth(), 24);
                int h = Math.max(icon.getIntrinsicHeight(), 24);
                icon.setBounds((int) x - w / 2, (int) y - h, (int) x + w / 2, (int) y);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 10, paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(28);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", status.target.latitude, status.target.longitude),
                16, height - 16, paint);
    }
}
