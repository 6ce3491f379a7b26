/*
 * Markdown plugin that supplies span factories and node renderers and adjusts TextViews around
 * rendering. e maps node classes to xm.a_2 factories. f maps node classes to renderers:
 * LinkifyRenderer for u_2 and NodeRenderDispatcher codes for the rest. a makes links in the
 * TextView react to taps, and b fills in widths on ym.h_2 spans using the TextView's paint.
 * renderCodeBlock is shared by both code-block renderers, and LinkifyRenderer reads linkSpans to
 * decide whether to linkify plain text.
 */
package app.markdown;

import android.graphics.Paint;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.waypoint.util.i_2;

import cc.g_2;

import com.dalsatix.mapbox.mapstyles.MapStyleUpdater;

import java.util.ArrayList;

import os.k;
import os.l_2;
import os.m_2;
import os.p_2;
import os.q_2;
import os.r_2;
import os.s_2;
import os.u_2;
import os.v;

import vm.h_2;

public final class MarkdownPlugin extends vm.a_2 {
    /**
     * Starts empty, and LinkifyRenderer adds URL spans only while this list holds at least one
     * entry.
     */
    public final ArrayList linkSpans = new ArrayList(0);

    public static void renderCodeBlock(i_2 visitor, String str, String literal, os.a_2 customNode) {
        visitor.f();
        int codeBlockLength = visitor.n();
        h_2 localSpanFactory = (h_2) visitor.c;
        StringBuilder sb = localSpanFactory.a;
        // The non-breaking space and newline are appended after codeBlockLength is taken, so they
        // fall inside the range later passed to visitor.o.
        sb.append('\u00a0');
        sb.append('\n');
        ((ab.f_2) ((MapStyleUpdater) visitor.a).syntaxHighlight).getClass();
        // Called with sb.length() before the literal is appended, so the offset passed is the
        // position where the literal will begin.
        localSpanFactory.b(sb.length(), literal);
        sb.append(literal);
        visitor.f();
        localSpanFactory.a('\u00a0');
        g_2 builder = (g_2) visitor.b;
        // str is the fenced block's info string, or null when the caller is the indented-block
        // renderer.
        MarkdownKeys.codeBlockInfo.b(builder, str);
        visitor.o(customNode, codeBlockLength);
        if ((a4.f_2) customNode.f != null) {
            visitor.f();
            visitor.g();
        }
    }

    @Override
    public final void e(g_2 builder) {
        // One factory instance is shared by os.f_2 and l_2, so fenced and indented blocks get
        // spans from the same object.
        xm.a_2 codeBlockNodeRenderer = new xm.a_2(1);
        builder.d(os.t_2.class, new xm.a_2(7));
        builder.d(os.e_2.class, new xm.a_2(3));
        builder.d(os.b_2.class, new xm.a_2(0));
        builder.d(os.d_2.class, new xm.a_2(2));
        builder.d(os.f_2.class, codeBlockNodeRenderer);
        builder.d(l_2.class, codeBlockNodeRenderer);
        builder.d(p_2.class, new xm.a_2(6));
        builder.d(os.h_2.class, new xm.a_2(4));
        builder.d(m_2.class, new xm.a_2(5));
        builder.d(v.class, new xm.a_2(8));
    }

    @Override
    public final void f(g_2 builder) {
        builder.a(u_2.class, new LinkifyRenderer(this));
        builder.a(os.t_2.class, new NodeRenderDispatcher(6));
        builder.a(os.e_2.class, new NodeRenderDispatcher(7));
        builder.a(os.b_2.class, new NodeRenderDispatcher(8));
        builder.a(os.d_2.class, new NodeRenderDispatcher(9));
        builder.a(os.f_2.class, new NodeRenderDispatcher(10));
        builder.a(l_2.class, new NodeRenderDispatcher(11));
        builder.a(k.class, new NodeRenderDispatcher(12));
        // NodeRenderDispatcher has no case for code 14, so os.c_2 and q_2 both take its default
        // branch.
        builder.a(os.c_2.class, new NodeRenderDispatcher(14));
        builder.a(q_2.class, new NodeRenderDispatcher(14));
        builder.a(p_2.class, new NodeRenderDispatcher(13));
        builder.a(v.class, new NodeRenderDispatcher(0));
        builder.a(os.h_2.class, new NodeRenderDispatcher(1));
        builder.a(s_2.class, new NodeRenderDispatcher(2));
        builder.a(os.g_2.class, new NodeRenderDispatcher(3));
        builder.a(r_2.class, new NodeRenderDispatcher(4));
        builder.a(m_2.class, new NodeRenderDispatcher(5));
    }

    @Override
    public final void a(TextView textView) {
        // An existing movement method is kept. LinkMovementMethod is installed only when none is
        // present, and clickable spans need it to respond to taps.
        if (textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void b(TextView textView, vm.g_2 text) {
        int length = text.length();
        ym.h_2[] spans = text.getSpans(0, length, ym.h_2.class);
        if (spans != null) {
            Paint paint = textView.getPaint();
            for (ym.h_2 span : spans) {
                // Adding 0.5 before the int cast rounds the non-negative width to the nearest
                // whole number: 12.4 becomes 12 and 12.5 becomes 13.
                span.d = (int) (paint.measureText(span.b) + 0.5f);
            }
        }
    }
}
