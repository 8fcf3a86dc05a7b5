package indicatorsupport;

/** How CircleIndicator moves its selected circle; the order is the one its switch uses. */
public enum AnimationMode {
    SLIDE, SCALE, COLOR, NONE
}
