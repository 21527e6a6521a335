/*
 * Contract for a chart element that draws onto a canvas with a paint and reports its width and
 * height.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Paint;

import telmetec.ChartListener;

public interface ChartRenderer {
  void setAlpha(int alpha);

  void setListener(ChartListener listener);

  void draw(Canvas canvas, Paint paint, int count, int index);

  int getWidth();

  int getHeight();
}
