/*
 * Drawable that draws text either as a StaticLayout sized to the text's widest line or, when a
 * Path is set, along that path. The constructor reads the theme's textAppearance for size, family,
 * style and colour, falling back to 15 px, no family, no style and opaque black (0xFF000000).
 * Setters that change how the text measures call rebuildLayout, which remakes the layout and the
 * bounds that report the intrinsic size. Colour comes from a ColorStateList and is picked again on
 * each state change.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A drawable that renders text, either as a layout or along a path.
 */
public class TextDrawable extends Drawable {
	/**
	 * Values of the typeface attribute that the constructor maps to sans serif, serif and
	 * monospace; any other value, including -1 when unset, leaves the family null.
	 */
	private static final int FAMILY_SANS = 0x1;
	private static final int FAMILY_SERIF = 0x2;
	private static final int FAMILY_MONOSPACE = 0x3;
	private static final int[] TEXT_APPEARANCE_ATTRS = new int[] { android.R.attr.textAppearance };
	/**
	 * Order matters: the constructor's switch reads indices 0 to 3 as size, typeface, style and
	 * colour.
	 */
	private static final int[] TEXT_STYLE_ATTRS = new int[] { android.R.attr.textSize, android.R.attr.typeface,
			android.R.attr.textStyle, android.R.attr.textColor };
	private ColorStateList textColor;
	private Resources resources;
	/**
	 * Size in pixels reported as the intrinsic width and height. It is overwritten by
	 * onBoundsChange and reset by rebuildLayout.
	 */
	private Rect bounds;
	private Layout.Alignment alignment;
	private TextPaint paint;
	/**
	 * Null while a path is set.
	 */
	private StaticLayout layout;
	private CharSequence text;
	private Path path;

	public TextDrawable(Context context) {
		super();
		Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
		Layout.Alignment alignment2 = alignment;
		this.alignment = alignment2;
		text = "";
		resources = context.getResources();
		bounds = new Rect();
		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.density = resources.getDisplayMetrics().density;
		paint.setDither(true);
		// A result of -1 means the theme sets no textAppearance, and the styled lookup below is
		// then skipped.
		TypedArray a = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
		int ap = a.getResourceId(0, -1);
		a.recycle();

		TypedArray appearance = null;
		int ts = 15;
		int tf = -1;
		int style = -1;
		ColorStateList textColor = null;

		if (ap != -1) {
			appearance = context.obtainStyledAttributes(ap, TEXT_STYLE_ATTRS);
		}

		if (appearance != null) {
			int n = appearance.getIndexCount();

			// Visits only the attributes the appearance actually defines, so missing entries keep
			// the defaults above.
			for (int i = 0; i < n; ++i) {
				int id = appearance.getIndex(i);
				switch (id) {
				case 0:
					ts = appearance.getDimensionPixelSize(id, ts);
					break;
				case 1:
					tf = appearance.getInt(id, tf);
					break;
				case 2:
					style = appearance.getInt(id, style);
					break;
				case 3:
					textColor = appearance.getColorStateList(id);
					break;
				default:
					break;
				}
			}

			appearance.recycle();
		}

		this.setTextColor(textColor != null ? textColor : ColorStateList.valueOf(-16777216));
		this.setTextSizePx(ts);
		Typeface typeface = null;
		switch (tf) {
		case FAMILY_SANS:
			typeface = Typeface.SANS_SERIF;
			break;
		case FAMILY_SERIF:
			typeface = Typeface.SERIF;
			break;
		case FAMILY_MONOSPACE:
			typeface = Typeface.MONOSPACE;
			break;
		default:
			break;
		}
		// A style of -1 or 0 takes the plain branch of setTypefaceStyle, which clears fake bold
		// and skew.
		this.setTypefaceStyle(typeface, style);
	}

	/**
	 * Keeps layout and bounds in step with text, paint and alignment. In path mode it drops the
	 * layout and empties the bounds, so the intrinsic size reports -1.
	 */
	private void rebuildLayout() {
		if (path != null) {
			layout = null;
			bounds.setEmpty();
			invalidateSelf();
			return;
		}

		// The width is the unwrapped width of the widest line, so the layout breaks only at
		// explicit newlines. For example, text 40 px wide yields a layout 40 px wide.
		final int width = (int) Layout.getDesiredWidth(text, paint);
		layout = new StaticLayout(text, paint, width, alignment, 1.0f, 0.0f, false /* include padding */);
		bounds.set(0, 0, layout.getWidth(), layout.getHeight());
		invalidateSelf();
	}

	/**
	 * Takes a size in pixels and rebuilds only when the size actually changes.
	 */
	private void setTextSizePx(float textSize) {
		if (textSize != paint.getTextSize()) {
			paint.setTextSize(textSize);
			rebuildLayout();
		}
	}

	/**
	 * Picks the list's colour for the given state, with -1 as the fallback. It reports whether the
	 * paint colour changed, and onStateChange passes that result on.
	 */
	private boolean updateColor(int[] stateSet) {
		int color = textColor.getColorForState(stateSet, -1);
		if (paint.getColor() != color) {
			paint.setColor(color);
			return true;
		} else {

			return false;
		}
	}

	/**
	 * Null becomes empty text, and every call rebuilds, even when the text is unchanged.
	 */
	public void setText(CharSequence text) {
		if (text == null) {
			text = "";
		}
		this.text = text;
		rebuildLayout();
	}

	public CharSequence getText() {
		return text;
	}

	/**
	 * Set the path.
	 */
	public void setPath(Path path) {
		// Paths are compared by reference, so editing the same Path object in place causes no
		// rebuild. Setting null returns to layout mode.
		if (this.path != path) {
			this.path = path;
			rebuildLayout();
		}
	}

	public void setTypeface(Typeface typeface) {
		if (paint.getTypeface() != typeface) {
			paint.setTypeface(typeface);
			rebuildLayout();
		}
	}

	public Typeface getTypeface() {
		return paint.getTypeface();
	}

	public void setTextScaleX(float size) {
		if (size != paint.getTextScaleX()) {
			paint.setTextScaleX(size);
			rebuildLayout();
		}
	}

	/**
	 * For a positive style, fakes whatever the chosen face lacks. For example, BOLD_ITALIC (3) on
	 * a face that has only BOLD (1) gives needsStyle 3 & ~1 = 2, so italic is faked with a skew of
	 * -0.25 and bold is not faked.
	 */
	public void setTypefaceStyle(Typeface family, int style) {
		if (style > 0) {
			if (family == null) {
				family = Typeface.defaultFromStyle(style);
			} else {
				family = Typeface.create(family, style);
			}
			// set the face so we can determine how fake we may have to be
			setTypeface(family);
			// A null face counts as plain, so every requested style bit is faked.
			int typefaceStyle = family != null ? family.getStyle() : 0;
			int needsStyle = style & ~typefaceStyle;
			paint.setFakeBoldText((needsStyle & Typeface.BOLD) != 0);
			paint.setTextSkewX((needsStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
			return;
		}
		// A style of zero or below clears any earlier fake bold and skew before setting the family
		// as given.
		paint.setFakeBoldText(false);
		paint.setTextSkewX(0);
		setTypeface(family);
	}

	public void setAlignment(Layout.Alignment alignment) {
		if (this.alignment != alignment) {
			this.alignment = alignment;
			rebuildLayout();
		}
	}

	public void setColor(int color) {
		setTextColor(ColorStateList.valueOf(color));
	}

	/**
	 * Applies the list's colour for the drawable's current state immediately.
	 */
	public void setTextColor(ColorStateList color) {
		textColor = color;
		updateColor(getState());
	}

	public Layout.Alignment getAlignment() {
		return alignment;
	}

	public float getTextScaleXValue() {
		return paint.getTextScaleX();
	}

	public void setTextSizeSp(float size) {
		setTextSizeUnit(TypedValue.COMPLEX_UNIT_SP, size);
	}

	/**
	 * Converts the size to pixels using the display metrics; for example, 10 sp at a scaled
	 * density of 2 becomes 20 px.
	 */
	public void setTextSizeUnit(int unit, float size) {
		setTextSizePx(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
	}

	public float getTextSize() {
		return paint.getTextSize();
	}

	/**
	 * Both modes draw at the canvas origin; the bounds do not position the text.
	 */
	@Override
	public void draw(Canvas canvas) {
		if (path == null) {
			layout.draw(canvas);
			return;
		}
		// toString drops any spans, and the text starts at the path's start with no offset away
		// from it.
		canvas.drawTextOnPath(text.toString(), path, 0, 0, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		if (paint.getAlpha() != alpha) {
			paint.setAlpha(alpha);
		}
	}

	/**
	 * A result of -1 means no intrinsic size, as in path mode or for empty text, whose layout has
	 * zero width.
	 */
	@Override
	public int getIntrinsicHeight() {
		return bounds.isEmpty() ? -1 : (bounds.bottom - bounds.top);
	}

	@Override
	public int getIntrinsicWidth() {
		return bounds.isEmpty() ? -1 : (bounds.right - bounds.left);
	}

	/**
	 * Reports TRANSPARENT only at alpha 0 and TRANSLUCENT otherwise, even at full alpha.
	 */
	@Override
	public int getOpacity() {
		int result = paint.getAlpha();
		return result == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
	}

	/**
	 * Stateful only when the colour list varies by state.
	 */
	@Override
	public boolean isStateful() {
		return textColor.isStateful();
	}

	/**
	 * Replaces the layout size with the host's bounds, so the intrinsic size follows the last
	 * setBounds until the next rebuild.
	 */
	@Override
	protected void onBoundsChange(Rect bounds) {
		this.bounds.set(bounds);
	}

	/**
	 * Returns true only when the colour changed, which asks the framework to redraw.
	 */
	@Override
	protected boolean onStateChange(int[] state) {
		return updateColor(state);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		if (paint.getColorFilter() != filter) {
			paint.setColorFilter(filter);
		}
	}
}
