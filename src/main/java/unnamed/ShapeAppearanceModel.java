/*
 * Describes the outline of a shape as four corner treatments, four corner sizes and four edge
 * treatments, and offers several ways to build that description. Static factories read Android
 * style attributes. builderFromMaterialShapeWithDefault finds the shape appearance and overlay
 * style ids in a view's attributes. builderFromShapeAppearance then reads a corner family and a
 * size for each corner from those styles. Each corner falls back first to a shared value and then
 * to a default. A Builder holds the same twelve fields, and build copies them into a new model.
 * toBuilder goes the other way, so withCornerSize and transformCornerSizes return changed copies
 * and leave the original model's fields as they were.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ShapeAppearanceModel
{

    public static final CornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);

    /**
     * Corner treatments give each corner its form, and the matching CornerSize fields below hold
     * its size. The two are stored separately, but setting a treatment through the Builder can
     * also overwrite the size.
     */
    public CornerTreatment topLeftCorner;

    public CornerTreatment topRightCorner;

    public CornerTreatment bottomRightCorner;

    public CornerTreatment bottomLeftCorner;

    /**
     * Sizes are CornerSize objects rather than plain floats, so a size can be resolved against
     * bounds, as isRoundRect does through getCornerSize(bounds).
     */
    public CornerSize topLeftCornerSize;

    public CornerSize topRightCornerSize;

    public CornerSize bottomRightCornerSize;

    public CornerSize bottomLeftCornerSize;

    /**
     * isRoundRect treats the shape as a round rect only when each of these four edges is exactly
     * the base EdgeTreatment class.
     */
    public EdgeTreatment topEdge;

    public EdgeTreatment rightEdge;

    public EdgeTreatment bottomEdge;

    public EdgeTreatment leftEdge;

    /** Returns a new Builder with default values. */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Uses an absolute default corner size of 0 for any corner whose style gives no usable size.
     */
    public static Builder builderFromStyle(
            Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId)
    {
        return builderFromStyleWithDefaultSize(
                context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
    }

    /**
     * defaultCornerSize is wrapped as an absolute size. It applies to any corner where neither the
     * per-corner attribute nor the shared cornerSize attribute gives a dimension or a fraction.
     */
    public static Builder builderFromStyleWithDefaultSize(
            Context context,
            int shapeAppearanceResId,
            int shapeAppearanceOverlayResId,
            int defaultCornerSize)
    {
        return builderFromShapeAppearance(
                context,
                shapeAppearanceResId,
                shapeAppearanceOverlayResId,
                new AbsoluteCornerSize(defaultCornerSize));
    }

    /**
     * Each corner is resolved in order: first the corner-specific attribute, then the shared
     * cornerFamily or cornerSize, then the defaults of family 0 and defaultCornerSize. For
     * example, a style with cornerSize 8dp and cornerSizeTopLeft 50% gives a relative top-left
     * size of 0.5. The other three corners get 8dp converted to pixels.
     */
    public static Builder builderFromShapeAppearance(
            Context context,
            int shapeAppearanceResId,
            int shapeAppearanceOverlayResId,
            CornerSize defaultCornerSize)
    {
        // The overlay style is read on top of the base shape appearance.
        if (shapeAppearanceOverlayResId != 0)
        {
            // With the base style applied as the theme, any attribute missing from the overlay
            // style falls back to the base style's value when the overlay id is read below.
            context = new ContextThemeWrapper(context, shapeAppearanceResId);
            shapeAppearanceResId = shapeAppearanceOverlayResId;
        }

        // All attributes come from this one TypedArray, which the finally block recycles even if
        // reading throws.
        TypedArray a = context.obtainStyledAttributes(shapeAppearanceResId, R.styleable.ShapeAppearance);
        try
        {
            // A missing family defaults to 0, and each corner inherits the shared family unless it
            // sets its own. The int is later turned into a treatment by
            // ShapeTreatmentFactory.createCornerTreatment.
            int cornerFamily = a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
            int cornerFamilyTopLeft =
                    a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
            int cornerFamilyTopRight =
                    a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
            int cornerFamilyBottomRight =
                    a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
            int cornerFamilyBottomLeft =
                    a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
            CornerSize cornerSize =
                    getCornerSize(a, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
            CornerSize cornerSizeTopLeft =
                    getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerSize cornerSizeTopRight =
                    getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerSize cornerSizeBottomRight =
                    getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerSize cornerSizeBottomLeft =
                    getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
            // Each set-corner call applies the treatment first and the resolved size second, so
            // the size read from the style replaces any size the treatment itself would have set.
            return new Builder()
                    .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
                    .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
                    .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
                    .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
        }
        finally
        {
            a.recycle();
        }
    }

    /**
     * Same as builderFromMaterialShapeWithDefault with an absolute default corner size of 0.
     */
    public static Builder builderFromMaterialShape(
            Context context,
            AttributeSet attrs,
            int defaultStyle,
            int defaultAttributesResId)
    {
        return builderFromMaterialShapeWithDefaultSize(context, attrs, defaultStyle, defaultAttributesResId, 0);
    }

    public static Builder builderFromMaterialShapeWithDefaultSize(
            Context context, AttributeSet attrs, int defaultStyle, int defaultAttributesResId, int defaultCornerSize)
    {
        // The int default is wrapped as an AbsoluteCornerSize before attributes are read.
        return builderFromMaterialShapeWithDefault(context, attrs, defaultStyle, defaultAttributesResId, new AbsoluteCornerSize(defaultCornerSize));
    }

    public static Builder builderFromMaterialShapeWithDefault(
            Context context,
            AttributeSet attrs,
            int defaultStyle,
            int defaultAttributesResId,
            CornerSize defaultCornerSize)
    {
        // defaultStyle and defaultAttributesResId act as the default style attribute and default
        // style resource for values that attrs does not set.
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.MaterialShape, defaultStyle, defaultAttributesResId);
        // A missing shapeAppearance or overlay gives an id of 0. An overlay id of 0 makes
        // builderFromShapeAppearance read only the base style.
        int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlayResId =
                a.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        // Recycled before the shape appearance is read, since only the two resource ids are needed
        // from this array.
        a.recycle();
        return builderFromShapeAppearance(
                context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    public static CornerSize getCornerSize(
            TypedArray a, int index, CornerSize defaultValue)
    {
        // peekValue returns null when the attribute is not set, and that case returns the default.
        TypedValue value = a.peekValue(index);
        if (value == null)
        {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION)
        {
            // Dimensions become absolute pixel sizes. complexToDimensionPixelSize rounds to whole
            // pixels, so 8dp at a density of 2.0 gives 16.
            return new AbsoluteCornerSize(
                    TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        }
        else if (value.type == TypedValue.TYPE_FRACTION)
        {
            // Fractions become relative sizes. Because the base and the parent base are both 1, a
            // value written as 50% or 50%p gives 0.5.
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        }
        else
        {
            // Any other value type, such as a plain integer or float, is ignored and the default
            // is used.
            return defaultValue;
        }
    }

    /**
     * Default model: treatments come from ShapeTreatmentFactory and every corner size is an
     * absolute 0, the same starting values as the Builder's no-argument constructor.
     */
    public ShapeAppearanceModel()
    {
        topLeftCorner = ShapeTreatmentFactory.createDefaultCornerTreatment();
        topRightCorner = ShapeTreatmentFactory.createDefaultCornerTreatment();
        bottomRightCorner = ShapeTreatmentFactory.createDefaultCornerTreatment();
        bottomLeftCorner = ShapeTreatmentFactory.createDefaultCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0);
        topRightCornerSize = new AbsoluteCornerSize(0);
        bottomRightCornerSize = new AbsoluteCornerSize(0);
        bottomLeftCornerSize = new AbsoluteCornerSize(0);
        topEdge = ShapeTreatmentFactory.createDefaultEdgeTreatment();
        rightEdge = ShapeTreatmentFactory.createDefaultEdgeTreatment();
        bottomEdge = ShapeTreatmentFactory.createDefaultEdgeTreatment();
        leftEdge = ShapeTreatmentFactory.createDefaultEdgeTreatment();
    }

    public ShapeAppearanceModel(Builder builder)
    {
        // Copies references rather than objects, so the new model shares its treatment and size
        // instances with the builder.
        topLeftCorner = builder.topLeftCorner;
        topRightCorner = builder.topRightCorner;
        bottomRightCorner = builder.bottomRightCorner;
        bottomLeftCorner = builder.bottomLeftCorner;
        topLeftCornerSize = builder.topLeftCornerSize;
        topRightCornerSize = builder.topRightCornerSize;
        bottomRightCornerSize = builder.bottomRightCornerSize;
        bottomLeftCornerSize = builder.bottomLeftCornerSize;
        topEdge = builder.topEdge;
        rightEdge = builder.rightEdge;
        bottomEdge = builder.bottomEdge;
        leftEdge = builder.leftEdge;
    }

    /** @return the top left corner treatment */
    public CornerTreatment getTopLeftCorner()
    {
        return topLeftCorner;
    }

    /** Get the CornerSize for the top left corner. */
    public CornerSize getTopLeftCornerSize()
    {
        return topLeftCornerSize;
    }

    /** @return the top right corner treatment */
    public CornerTreatment getTopRightCorner()
    {
        return topRightCorner;
    }

    /** Get the CornerSize for the top right corner. */
    public CornerSize getTopRightCornerSize()
    {
        return topRightCornerSize;
    }

    /** @return the bottom right corner treatment */
    public CornerTreatment getBottomRightCorner()
    {
        return bottomRightCorner;
    }

    /** Get the CornerSize for the bottom right corner. */
    public CornerSize getBottomRightCornerSize()
    {
        return bottomRightCornerSize;
    }

    /** @return the bottom left corner treatment */
    public CornerTreatment getBottomLeftCorner()
    {
        return bottomLeftCorner;
    }

    /** Get the CornerSize for the bottom left corner. */
    public CornerSize getBottomLeftCornerSize()
    {
        return bottomLeftCornerSize;
    }

    /** @return the top edge description * */
    public EdgeTreatment getTopEdge()
    {
        return topEdge;
    }

    /** @return the right edge description * */
    public EdgeTreatment getRightEdge()
    {
        return rightEdge;
    }

    /** @return the bottom edge description * */
    public EdgeTreatment getBottomEdge()
    {
        return bottomEdge;
    }

    /** @return the left edge description * */
    public EdgeTreatment getLeftEdge()
    {
        return leftEdge;
    }

    /**
     * All three conditions must hold. Edges count only when their runtime class is exactly
     * EdgeTreatment, so any subclass fails the test. Corner sizes are resolved against bounds and
     * compared with exact float equality, so sizes that resolve to 10.0 and 10.000001 do not count
     * as equal.
     */
    public boolean isRoundRect(RectF bounds)
    {
        boolean hasEqualSizeAdjacentCorners =
                leftEdge.getClass().equals(EdgeTreatment.class)
                        && rightEdge.getClass().equals(EdgeTreatment.class)
                        && topEdge.getClass().equals(EdgeTreatment.class)
                        && bottomEdge.getClass().equals(EdgeTreatment.class);

        float cornerSize = topLeftCornerSize.getCornerSize(bounds);
        boolean hasEqualSizeCorners =
                topRightCornerSize.getCornerSize(bounds) == cornerSize
                        && bottomLeftCornerSize.getCornerSize(bounds) == cornerSize
                        && bottomRightCornerSize.getCornerSize(bounds) == cornerSize;

        // Corners pass if they are RoundedCornerTreatment or any subclass of it, unlike the
        // exact-class check applied to edges.
        boolean hasRoundedCornerTreatment =
                topRightCorner instanceof RoundedCornerTreatment
                        && topLeftCorner instanceof RoundedCornerTreatment
                        && bottomRightCorner instanceof RoundedCornerTreatment
                        && bottomLeftCorner instanceof RoundedCornerTreatment;
        return hasEqualSizeAdjacentCorners && hasEqualSizeCorners && hasRoundedCornerTreatment;
    }

    /**
     * Return a {@link Builder} with all of the same properties as {@code this}.
     */
    public Builder toBuilder()
    {
        return new Builder(this);
    }

    public ShapeAppearanceModel withCornerSize(float cornerSize)
    {
        // Replaces all four sizes with the same absolute value, while treatments and edges carry
        // over unchanged.
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    public ShapeAppearanceModel transformCornerSizes(EdgeTransformer edgeTransformer)
    {
        // Each of the four current sizes is passed through the transformer separately and its
        // result is set as is, while treatments and edges are kept.
        return toBuilder()
                .setTopLeftCornerSize(edgeTransformer.transformEdge(getTopLeftCornerSize()))
                .setTopRightCornerSize(edgeTransformer.transformEdge(getTopRightCornerSize()))
                .setBottomLeftCornerSize(edgeTransformer.transformEdge(getBottomLeftCornerSize()))
                .setBottomRightCornerSize(edgeTransformer.transformEdge(getBottomRightCornerSize()))
                .build();
    }

    /** Used with {@link ShapeAppearanceModel#transformCornerSizes(EdgeTransformer)} */
    public interface EdgeTransformer
    {
        /**
         * Receives one current corner size and returns the size to use in its place.
         */
        CornerSize transformEdge(CornerSize cornerSize);
    }

    /**
     * A builder class for constructing a {@link ShapeAppearanceModel} via chaining methods.
     *
     * @see ShapeAppearanceModel
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final class Builder
    {
        // The no-argument constructor sets default treatments and zero-sized corners.
        public CornerTreatment topLeftCorner;

        public CornerTreatment topRightCorner;

        public CornerTreatment bottomRightCorner;

        public CornerTreatment bottomLeftCorner;

        public CornerSize topLeftCornerSize;

        public CornerSize topRightCornerSize;

        public CornerSize bottomRightCornerSize;

        public CornerSize bottomLeftCornerSize;

        public EdgeTreatment topEdge;

        public EdgeTreatment rightEdge;

        public EdgeTreatment bottomEdge;

        public EdgeTreatment leftEdge;

        public Builder()
        {
            topLeftCorner = ShapeTreatmentFactory.createDefaultCornerTreatment();
            topRightCorner = ShapeTreatmentFactory.createDefaultCornerTreatment();
            bottomRightCorner = ShapeTreatmentFactory.createDefaultCornerTreatment();
            bottomLeftCorner = ShapeTreatmentFactory.createDefaultCornerTreatment();
            topLeftCornerSize = new AbsoluteCornerSize(0);
            topRightCornerSize = new AbsoluteCornerSize(0);
            bottomRightCornerSize = new AbsoluteCornerSize(0);
            bottomLeftCornerSize = new AbsoluteCornerSize(0);
            topEdge = ShapeTreatmentFactory.createDefaultEdgeTreatment();
            rightEdge = ShapeTreatmentFactory.createDefaultEdgeTreatment();
            bottomEdge = ShapeTreatmentFactory.createDefaultEdgeTreatment();
            leftEdge = ShapeTreatmentFactory.createDefaultEdgeTreatment();
        }

        // Starts from an existing model's values and shares its treatment and size objects rather
        // than duplicating them.
        public Builder(ShapeAppearanceModel other)
        {
            topLeftCorner = other.topLeftCorner;
            topRightCorner = other.topRightCorner;
            bottomRightCorner = other.bottomRightCorner;
            bottomLeftCorner = other.bottomLeftCorner;
            topLeftCornerSize = other.topLeftCornerSize;
            topRightCornerSize = other.topRightCornerSize;
            bottomRightCornerSize = other.bottomRightCornerSize;
            bottomLeftCornerSize = other.bottomLeftCornerSize;
            topEdge = other.topEdge;
            rightEdge = other.rightEdge;
            bottomEdge = other.bottomEdge;
            leftEdge = other.leftEdge;
        }

        /** Set the CornerSize for the top left corner. */
        public Builder setTopLeftCornerSize(float topLeftCornerSize)
        {
            // A float is wrapped as an absolute size, while the CornerSize overloads store the
            // given object directly.
            this.topLeftCornerSize = new AbsoluteCornerSize(topLeftCornerSize);
            return this;
        }

        /** Set the CornerSize for the top left corner. */
        public Builder setTopLeftCornerSize(CornerSize topLeftCornerSize)
        {
            this.topLeftCornerSize = topLeftCornerSize;
            return this;
        }

        /** Set the CornerSize for the top right corner. */
        public Builder setTopRightCornerSize(float topRightCornerSize)
        {
            this.topRightCornerSize = new AbsoluteCornerSize(topRightCornerSize);
            return this;
        }

        /** Set the CornerSize for the top right corner. */
        public Builder setTopRightCornerSize(CornerSize topRightCornerSize)
        {
            this.topRightCornerSize = topRightCornerSize;
            return this;
        }

        /** Set the CornerSize for the bottom right corner. */
        public Builder setBottomRightCornerSize(float bottomRightCornerSize)
        {
            this.bottomRightCornerSize = new AbsoluteCornerSize(bottomRightCornerSize);
            return this;
        }

        /** Set the CornerSize for the bottom right corner. */
        public Builder setBottomRightCornerSize(CornerSize bottomRightCornerSize)
        {
            this.bottomRightCornerSize = bottomRightCornerSize;
            return this;
        }

        /** Set the CornerSize for the bottom left corner. */
        public Builder setBottomLeftCornerSize(float bottomLeftCornerSize)
        {
            this.bottomLeftCornerSize = new AbsoluteCornerSize(bottomLeftCornerSize);
            return this;
        }

        /** Set the CornerSize for the bottom left corner. */
        public Builder setBottomLeftCornerSize(CornerSize bottomLeftCornerSize)
        {
            this.bottomLeftCornerSize = bottomLeftCornerSize;
            return this;
        }

        /** Convenience method to set the degree of all corners to the same treatment and size. */
        public Builder setAllCorners(int cornerTreatment, float cornerSize)
        {
            // Treatments are applied first and sizes second, so cornerSize wins over any size the
            // new treatment carries. For example, setAllCorners(family, 12f) leaves all four sizes
            // at an absolute 12.
            return this.setAllCornerTreatments(ShapeTreatmentFactory.createCornerTreatment(cornerTreatment))
                    .setAllCornerSizes(cornerSize);
        }

        /** Convenience method to set the CornerTreatment for all corners to the same treatment. */
        public Builder setAllCornerTreatments(CornerTreatment cornerTreatment)
        {
            // Every corner gets the same treatment instance, and each setter may also reset that
            // corner's size from the treatment.
            return setTopLeftCornerTreatment(cornerTreatment)
                    .setTopRightCornerTreatment(cornerTreatment)
                    .setBottomRightCornerTreatment(cornerTreatment)
                    .setBottomLeftCornerTreatment(cornerTreatment);
        }

        /** Convenience method to set the CornerSize for all corners to the same corner size. */
        public Builder setAllCornerSizes(float cornerSize)
        {
            // Creates a separate AbsoluteCornerSize for each corner from the one float.
            return setTopLeftCornerSize(cornerSize)
                    .setTopRightCornerSize(cornerSize)
                    .setBottomRightCornerSize(cornerSize)
                    .setBottomLeftCornerSize(cornerSize);
        }

        /** Set the degree of the top left corner. */
        public Builder setTopLeftCorner(int topLeftCorner, CornerSize topLeftCornerSize)
        {
            // The given size is applied after the treatment, overriding any size the treatment
            // implies.
            return setTopLeftCornerTreatment(ShapeTreatmentFactory.createCornerTreatment(topLeftCorner))
                    .setTopLeftCornerSize(topLeftCornerSize);
        }

        /** Set the degree of the top left corner. */
        public Builder setTopLeftCornerTreatment(CornerTreatment topLeftCorner)
        {
            // After the treatment is stored, a rounded or cut treatment also sets the corner's
            // absolute size to its radius or size. The value -1 marks a treatment with no size and
            // leaves the current size alone, so a treatment whose own size is exactly -1 is
            // handled the same way.
            this.topLeftCorner = topLeftCorner;
            float size = getCornerSizeValue(topLeftCorner);
            if (size != -1)
            {
                setTopLeftCornerSize(size);
            }
            return this;
        }

        /** Set the degree of the top right corner. */
        public Builder setTopRightCorner(
                int topRightCorner, CornerSize topRightCornerSize)
        {
            return setTopRightCornerTreatment(ShapeTreatmentFactory.createCornerTreatment(topRightCorner))
                    .setTopRightCornerSize(topRightCornerSize);
        }

        /** Set the degree of the top right corner. */
        public Builder setTopRightCornerTreatment(CornerTreatment topRightCorner)
        {
            // Follows the same size rule as setTopLeftCornerTreatment.
            this.topRightCorner = topRightCorner;
            float size = getCornerSizeValue(topRightCorner);
            if (size != -1)
            {
                setTopRightCornerSize(size);
            }
            return this;
        }

        /** Set the degree of the bottom right corner. */
        public Builder setBottomRightCorner(
                int bottomRightCorner, CornerSize bottomRightCornerSize)
        {
            return setBottomRightCornerTreatment(ShapeTreatmentFactory.createCornerTreatment(bottomRightCorner))
                    .setBottomRightCornerSize(bottomRightCornerSize);
        }

        /** Set the degree of the bottom right corner. */
        public Builder setBottomRightCornerTreatment(CornerTreatment bottomRightCorner)
        {
            // Follows the same size rule as setTopLeftCornerTreatment.
            this.bottomRightCorner = bottomRightCorner;
            float size = getCornerSizeValue(bottomRightCorner);
            if (size != -1)
            {
                setBottomRightCornerSize(size);
            }
            return this;
        }

        /** Set the degree of the bottom left corner. */
        public Builder setBottomLeftCorner(
                int bottomLeftCorner, CornerSize bottomLeftCornerSize)
        {
            return setBottomLeftCornerTreatment(ShapeTreatmentFactory.createCornerTreatment(bottomLeftCorner))
                    .setBottomLeftCornerSize(bottomLeftCornerSize);
        }

        /** Set the degree of the bottom left corner. */
        public Builder setBottomLeftCornerTreatment(CornerTreatment bottomLeftCorner)
        {
            // Follows the same size rule as setTopLeftCornerTreatment.
            this.bottomLeftCorner = bottomLeftCorner;
            float size = getCornerSizeValue(bottomLeftCorner);
            if (size != -1)
            {
                setBottomLeftCornerSize(size);
            }
            return this;
        }

        public Builder setTopEdge(EdgeTreatment topEdge)
        {
            this.topEdge = topEdge;
            return this;
        }

        public Builder setBottomEdge(EdgeTreatment bottomEdge)
        {
            this.bottomEdge = bottomEdge;
            return this;
        }

        /**
         * Returns a new {@link ShapeAppearanceModel} with the properties defined by this builder.
         *
         * @return a new {@link ShapeAppearanceModel} with the properties defined by this builder.
         */
        public ShapeAppearanceModel build()
        {
            return new ShapeAppearanceModel(this);
        }

        // Returns the radius of a RoundedCornerTreatment or the size of a CutCornerTreatment. For
        // any other treatment, including null, it returns -1.
        public static float getCornerSizeValue(CornerTreatment corner)
        {
            if (corner instanceof RoundedCornerTreatment)
            {
                return ((RoundedCornerTreatment) corner).radius;
            }
            else if (corner instanceof CutCornerTreatment)
            {
                return ((CutCornerTreatment) corner).size;
            }
            return -1;
        }
    }
}
