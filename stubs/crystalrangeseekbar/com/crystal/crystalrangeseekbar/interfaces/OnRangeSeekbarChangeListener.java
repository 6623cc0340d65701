// Stand-in for the crystal range seek bar library's OnRangeSeekbarChangeListener (not served): told of every change of the range.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
