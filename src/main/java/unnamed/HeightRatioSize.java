/*
 * A corner size defined as a fixed fraction of the bounds' height; equality and hash depend only
 * on that ratio.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightRatioSize implements CornerDimension {
    public final float ratio;

    public HeightRatioSize(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public float scaleHeight(RectF bounds) {
        // For example, a ratio of 0.25 with bounds 80 high gives 0.25 * 80 = 20.
        return this.ratio * bounds.height();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeightRatioSize)) {
            return false;
        }
        HeightRatioSize that = (HeightRatioSize) o;
        return this.ratio == that.ratio;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }
}
