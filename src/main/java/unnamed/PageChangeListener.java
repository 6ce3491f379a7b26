package unnamed;

/**
 * Page scroll callbacks; implementors must supply all three methods.
 */
public interface PageChangeListener {
    void onPageScrollStateChanged(int i);

    void onPageScrolled(int i, float f);

    void onPageSelected(int i);
}
