/*
 * Route element base class: an index and a text, compared on both and streamed as an int and then
 * a UTF string.
 */
package route;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import serialize.StreamSerializable;

/**
 * 路线元素的基类：序号和文字
 */
public class RouteElement implements StreamSerializable {

    public int index;

    public String text = "";

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RouteElement)) {
            return false;
        }
        RouteElement element = (RouteElement) o;
        return element.index == index && (text == null ? element.text == null : text.equals(element.text));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal elements share a hash.
        return index * 31 + (text == null ? 0 : text.hashCode());
    }

    @Override
    public void read(DataInputStream in) throws Exception {
        index = in.readInt();
        text = in.readUTF();
    }

    @Override
    public void write(DataOutputStream out) throws Exception {
        out.writeInt(index);
        // A null text is written as empty, so it reads back as empty, not null.
        out.writeUTF(text == null ? "" : text);
    }
}
