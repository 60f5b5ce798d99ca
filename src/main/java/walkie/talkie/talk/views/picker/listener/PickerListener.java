/*
 * Declares no methods, so implementing it adds a type but requires no behavior.
 */
package walkie.talkie.talk.views.picker.listener;

public interface PickerListener {
}
