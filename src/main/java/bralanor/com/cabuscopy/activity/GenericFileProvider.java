/*
 * Subclasses FileProvider unchanged, so it behaves exactly like FileProvider under its own class
 * name.
 */
package bralanor.com.cabuscopy.activity;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
