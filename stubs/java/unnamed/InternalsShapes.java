package unnamed;

import android.graphics.RectF;

/*
 * Stand-ins for Material Components' shape classes as ShapeAppearanceModel (package unnamed)
 * uses them: the material AAR's own classes keep the corner radius and the treatment factory
 * package-private, so they can't be used from here.
 */

interface CornerSize {
    float getCornerSize(RectF bounds);
}

/** A size in pixels, whatever the bounds. */
final class AbsoluteCornerSize implements CornerSize {
    final float size;

    AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}

/** A fraction of the shorter side of the bounds. */
final class RelativeCornerSize implements CornerSize {
    final float percent;

    RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return percent * Math.min(bounds.width(), bounds.height());
    }
}

interface CornerDimension {
    float scaleHeight(RectF bounds);
}

class CornerTreatment {
}

class EdgeTreatment {
}

/** A rounded corner; radius -1 means the size comes from the corner size. */
class RoundedCornerTreatment extends CornerTreatment {
    public float radius = -1;
}

/** A cut corner; size -1 means the size comes from the corner size. */
class CutCornerTreatment extends CornerTreatment {
    public float size = -1;
}

final class ShapeTreatmentFactory {
    static final int ROUNDED = 0;
    static final int CUT = 1;

    static CornerTreatment createCornerTreatment(int cornerFamily) {
        return cornerFamily == CUT ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    static CornerTreatment createDefaultCornerTreatment() {
        return new RoundedCornerTreatment();
    }

    static EdgeTreatment createDefaultEdgeTreatment() {
        return new EdgeTreatment();
    }
}
