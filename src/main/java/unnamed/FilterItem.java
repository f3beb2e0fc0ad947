/*
 * Pairs a filter's display name with its ColorMatrix; the same matrix object is stored and
 * returned.
 */
package unnamed;

import android.graphics.ColorMatrix;

public class FilterItem {
    public String name;
    public ColorMatrix filter;

    public FilterItem(String name, ColorMatrix filter) {
        this.name = name;
        this.filter = filter;
    }

    public ColorMatrix getFilter() {
        return this.filter;
    }
}
