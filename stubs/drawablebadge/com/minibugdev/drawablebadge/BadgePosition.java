// Stand-in for the drawablebadge library's BadgePosition (not served): the corner the badge is drawn in.
package com.minibugdev.drawablebadge;

public enum BadgePosition { TOP_RIGHT }
