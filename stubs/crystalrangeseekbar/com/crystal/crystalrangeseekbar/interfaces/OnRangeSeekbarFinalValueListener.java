// Stand-in for the crystal range seek bar library's OnRangeSeekbarFinalValueListener (not served): told of the range when a drag ends.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
