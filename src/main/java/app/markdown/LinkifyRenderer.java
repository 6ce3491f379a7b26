/*
 * Visitor for u_2 nodes. It appends the node's g string to the output and, when
 * MarkdownPlugin.linkSpans is non-empty, turns web addresses and email addresses in that string
 * into spans. Android Linkify finds them in a scratch copy of the string. Each match's offsets are
 * then shifted by the string's start in the output before a span from the factory registered for
 * m_2 is attached.
 */
package app.markdown;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import app.waypoint.util.i_2;

import cc.g_2;

import com.dalsatix.mapbox.mapstyles.MapStyleUpdater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import o1.o_2;

import os.m_2;
import os.u_2;

import vm.h_2;

public final class LinkifyRenderer implements vm.d_2 {
    public final MarkdownPlugin owner;

    public LinkifyRenderer(MarkdownPlugin markdownPlugin) {
        this.owner = markdownPlugin;
    }

    @Override
    public final void a(i_2 visitor, a4.f_2 node) {
        String textLiteral = ((u_2) node).g;
        h_2 localSpanFactory = (h_2) visitor.c;
        MapStyleUpdater config = (MapStyleUpdater) visitor.a;
        localSpanFactory.a.append(textLiteral);
        ArrayList arrayList = this.owner.linkSpans;
        if (!arrayList.isEmpty()) {
            // Start of the appended string in the output. For example, if visitor.n() is 20 after
            // a 9-character literal was appended, position is 11.
            int position = visitor.n() - textLiteral.length();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                an.a_2 listener = (an.a_2) it.next();
                // getClass only throws NullPointerException when the entry is null.
                listener.getClass();
                xm.a_2 nodeRender = (xm.a_2) ((Map) ((o_2) config.spanFactories).a).get(m_2.class);
                // Without a factory registered for m_2 no span can be built, so this entry is
                // skipped.
                if (nodeRender == null) {
                    continue;
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textLiteral);
                // Mask 3 is Linkify.WEB_URLS (1) plus EMAIL_ADDRESSES (2); addLinks returns false
                // when nothing matched.
                if (Linkify.addLinks(spannableStringBuilder, 3)) {
                    URLSpan[] uRLSpanArr = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
                    if (uRLSpanArr != null && uRLSpanArr.length > 0) {
                        g_2 builder = (g_2) visitor.b;
                        for (URLSpan uRLSpan2 : uRLSpanArr) {
                            // The destination is written to builder before nodeRender.a is called
                            // with that same builder, so each span is built while its own URL is
                            // stored.
                            MarkdownKeys.linkDestination.b(builder, uRLSpan2.getURL());
                            Object span = nodeRender.a(config, builder);
                            int startUrlSpan = spannableStringBuilder.getSpanStart(uRLSpan2) + position;
                            int endUrlSpan = spannableStringBuilder.getSpanEnd(uRLSpan2) + position;
                            int length = localSpanFactory.a.length();
                            // A span is attached only for a non-empty range with a non-negative
                            // start that ends within the current output.
                            if (endUrlSpan > startUrlSpan && startUrlSpan >= 0 && endUrlSpan <= length) {
                                h_2.c(localSpanFactory, span, startUrlSpan, endUrlSpan);
                            }
                        }
                    }
                }
            }
        }
    }
}
