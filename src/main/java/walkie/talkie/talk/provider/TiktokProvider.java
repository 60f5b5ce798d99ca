/*
 * Another FileProvider subclass with no body, identical in behaviour to its parent class.
 */
package walkie.talkie.talk.provider;

import androidx.core.content.FileProvider;

public class TiktokProvider extends FileProvider {
}
