/*
 * Empty marker interface; ComposerComponents implements it and InputBoxClickListener casts it
 * back.
 */
package app.chat.ui;

public interface ChooseFolderRowDefinition {
}
