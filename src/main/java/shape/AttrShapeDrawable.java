package shape;

/**
 * drawable.AttrShapeDrawable for the button-like widgets' styles.
 */
public class AttrShapeDrawable extends drawable.AttrShapeDrawable {
    public AttrShapeDrawable(DrawableStyle style) {
        super(style);
    }
}
