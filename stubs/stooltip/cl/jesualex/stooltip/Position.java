// Stand-in for the stooltip library's Position (not served): where the tooltip sits against its anchor.
package cl.jesualex.stooltip;

public enum Position { TOP, BOTTOM }
