/*
 * Supplies a display string through one no-argument method; each implementer decides the text.
 */
package walkie.talkie.talk.views.picker.wheel;

public interface WheelLabelProvider {
    String getLabel();
}
