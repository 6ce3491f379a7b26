/*
 * File source whose constructors both pass 0 to the base constructor.
 */
package app.file;

public class DefaultFileSource extends BaseFileSource {
    public DefaultFileSource() {
        super(0);
    }

    public DefaultFileSource(int value) {
        super(0);
    }

}
