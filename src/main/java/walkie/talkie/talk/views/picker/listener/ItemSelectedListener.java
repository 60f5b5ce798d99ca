/*
 * Single no-argument selection callback; implementers receive no item, index or value of type T.
 */
package walkie.talkie.talk.views.picker.listener;

public interface ItemSelectedListener<T> {

    public void onItemSelected();
}
