/*
 * Declares an empty abstract class with no fields or methods.
 */
package org.greenrobot.edgelight;

public abstract class ELWallPaperService$ElWallPaperEngine$$ExternalSyntheticApiModelOutline1 {}
