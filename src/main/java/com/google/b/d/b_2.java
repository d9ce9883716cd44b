/*
 * Lets the reader consume the name token it is positioned on as a value. A tree reader handles
 * this itself. For a streaming reader, the cached peek kind is rewritten from one of three name
 * kinds to the matching value kind.
 */
package com.google.b.d;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

//把读取器中下一个名称改为按值读取
final class b_2 extends JsonReaderInternalAccess
{

    b_2()
    {
    }

    public final void promoteNameToValue(JsonReader reader)
        throws IOException
    {
        if(reader instanceof JsonTreeReader)
        {
            ((JsonTreeReader)reader).promoteNameToValue();
            return;
        }
        int peekInt = reader.peeked;
        // When peeked is zero, the static helper is called to fill it before the three checks
        // below.
        if(peekInt == 0)
            peekInt = JsonReader.access$2400(reader);
        if(peekInt == 13)
        {
            reader.peeked = 9;
            return;
        }
        if(peekInt == 12)
        {
            reader.peeked = 8;
            return;
        }
        if(peekInt != 14)
        {
            // Any other token kind is rejected, with the line, column and path put in the message.
            throw new IllegalStateException("Expected a name but was " + reader.peek() + "  at line " + JsonReader.access$2500(reader) + " column " + reader.getColumnNumber() + " path " + reader.getPath());
        } else
        {
            reader.peeked = 10;
            return;
        }
    }
}
