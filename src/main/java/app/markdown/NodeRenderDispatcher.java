/*
 * Renders many markdown node kinds through one class. The type code given by MarkdownPlugin.f
 * picks a branch of a, and each branch casts node to the class that code is registered for, so a
 * code paired with another class throws ClassCastException. Many branches record the output offset
 * from visitor.n(), visit children with visitor.t, store per-node values under MarkdownKeys on the
 * g_2 held in visitor.b, and finish with visitor.o(node, start). Codes 10 and 11 reuse
 * MarkdownPlugin.renderCodeBlock, and any code without a case, such as 14, takes the default
 * branch.
 */
package app.markdown;

import app.waypoint.util.i_2;

import cc.g_2;

import com.dalsatix.mapbox.mapstyles.MapStyleUpdater;

import io.noties.markwon.image.ImageProps;

import java.util.Map;

import os.k;
import os.l_2;
import os.m_2;
import os.o_2;
import os.p_2;
import os.q_2;
import os.r_2;
import os.s_2;
import os.v;

import vm.h_2;

public final class NodeRenderDispatcher implements vm.d_2 {
    public final int type;

    public NodeRenderDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void a(i_2 visitor, a4.f_2 node) {
        switch (this.type) {
            case 0: {
                // Code 0 never calls visitor.t, so the node's children are not rendered. The only
                // content handed to localSpanFactory here is a non-breaking space.
                a4.f_2 sublist = (v) node;
                visitor.f();
                int sublistLength = visitor.n();
                h_2 localSpanFactory = (h_2) visitor.c;
                localSpanFactory.a('\u00a0');
                visitor.o(sublist, sublistLength);
                // The closing visitor.f() and visitor.g() run only when the node's f is non-null;
                // codes 1 and 8 and the default branch use the same test.
                if ((a4.f_2) sublist.f != null) {
                    visitor.f();
                    visitor.g();
                }
                return;
            }
            case 1: {
                os.h_2 heading = (os.h_2) node;
                visitor.f();
                int headingLength = visitor.n();
                visitor.t(heading);
                g_2 builder = (g_2) visitor.b;
                // heading.g is stored as headingLevel before visitor.o is called, so it is on the
                // builder at that point.
                Integer num = heading.g;
                MarkdownKeys.headingLevel.b(builder, num);
                visitor.o(heading, headingLength);
                if ((a4.f_2) heading.f != null) {
                    visitor.f();
                    visitor.g();
                }
                return;
            }
            case 2: {
                s_2 x = (s_2) node;
                ((h_2) visitor.c).a(' ');
                return;
            }
            case 3: {
                os.g_2 paragraph = (os.g_2) node;
                // Code 3 only calls visitor.f(), and the node's children are not visited.
                visitor.f();
                return;
            }
            case 4: {
                a4.f_2 paragraph2 = (r_2) node;
                a4.f_2 parent = (os.a_2) (a4.f_2) paragraph2.b;
                os.a_2 grandParent;
                boolean parentParagraphInTightList;
                // A paragraph counts as being in a tight list only when its grandparent is an o_2
                // whose g is true. A null parent, or a grandparent of any other class, gives
                // false.
                if (parent != null && (grandParent = (os.a_2) (a4.f_2) parent.b) instanceof o_2) {
                    parentParagraphInTightList = ((o_2) grandParent).g;
                } else {
                    parentParagraphInTightList = false;
                }
                // In a tight list, the leading visitor.f() and the closing f()/g() pair are both
                // skipped.
                if (!parentParagraphInTightList) {
                    visitor.f();
                }
                int paragraphLength = visitor.n();
                visitor.t(paragraph2);
                g_2 builder2 = (g_2) visitor.b;
                Boolean bool = parentParagraphInTightList;
                MarkdownKeys.paragraphInTightList.b(builder2, bool);
                visitor.o(paragraph2, paragraphLength);
                if (!parentParagraphInTightList && (a4.f_2) paragraph2.f != null) {
                    visitor.f();
                    visitor.g();
                }
                return;
            }
            case 5: {
                m_2 link = (m_2) node;
                int linkLength = visitor.n();
                visitor.t(link);
                // link.g passes through the urlProcessor's f before it is stored as
                // linkDestination. The start is taken before the children are visited, so it comes
                // before the link's rendered content.
                String destination = ((dn.a_2) ((MapStyleUpdater) visitor.a).urlProcessor).f(link.g);
                g_2 builder3 = (g_2) visitor.b;
                MarkdownKeys.linkDestination.b(builder3, destination);
                visitor.o(link, linkLength);
                return;
            }
            case 6: {
                // Codes 6 and 7 only bracket the children between n() and o(), with no f() calls.
                os.t_2 importStatus = (os.t_2) node;
                int start = visitor.n();
                visitor.t(importStatus);
                visitor.o(importStatus, start);
                return;
            }
            case 7: {
                os.e_2 html = (os.e_2) node;
                int start2 = visitor.n();
                visitor.t(html);
                visitor.o(html, start2);
                return;
            }
            case 8: {
                // Code 8 calls visitor.f() before taking the start, so anything f() produces lies
                // before the recorded offset.
                a4.f_2 strong = (os.b_2) node;
                visitor.f();
                int strongLength = visitor.n();
                visitor.t(strong);
                visitor.o(strong, strongLength);
                if ((a4.f_2) strong.f != null) {
                    visitor.f();
                    visitor.g();
                }
                return;
            }
            case 9: {
                os.d_2 code2 = (os.d_2) node;
                int code2Length = visitor.n();
                h_2 localSpanFactory2 = (h_2) visitor.c;
                // Children are not visited. The output is code2.g preceded by a non-breaking
                // space, and a second non-breaking space is then passed to localSpanFactory2.a.
                localSpanFactory2.a.append('\u00a0').append(code2.g);
                localSpanFactory2.a('\u00a0');
                visitor.o(code2, code2Length);
                return;
            }
            case 10: {
                os.f_2 fencedCodeBlock = (os.f_2) node;
                // Fenced blocks pass their j as the info string and their k as the literal; code
                // 11 passes null info and the block's g.
                MarkdownPlugin.renderCodeBlock(visitor, fencedCodeBlock.j, fencedCodeBlock.k, fencedCodeBlock);
                return;
            }
            case 11: {
                l_2 indentedCodeBlock = (l_2) node;
                MarkdownPlugin.renderCodeBlock(visitor, null, indentedCodeBlock.g, indentedCodeBlock);
                return;
            }
            case 12: {
                h_2 builder4 = (h_2) visitor.c;
                k image = (k) node;
                MapStyleUpdater config = (MapStyleUpdater) visitor.a;
                xm.a_2 imageRenderer = (xm.a_2) ((Map) ((o1.o_2) config.spanFactories).a).get(k.class);
                // With no factory registered for k, the image's children are still rendered but no
                // span is set.
                if (imageRenderer == null) {
                    visitor.t(image);
                } else {
                    int startIndex = visitor.n();
                    visitor.t(image);
                    // An image without alt text still needs a placeholder character to carry the span.
                    if (startIndex == visitor.n()) {
                        builder4.a('\ufffc');
                    }
                    // clickable is true when image.b is an m_2, the class that code 5 handles.
                    boolean clickable = (a4.f_2) image.b instanceof m_2;
                    String destination = ((dn.a_2) config.urlProcessor).f(image.g);
                    g_2 cf = (g_2) visitor.b;
                    // All three properties are written before imageRenderer.a is called with the
                    // same builder, and IMAGE_SIZE is explicitly set to null.
                    ImageProps.DESTINATION.set(cf, destination);
                    ImageProps.REPLACEMENT_TEXT_IS_LINK.set(cf, clickable);
                    ImageProps.IMAGE_SIZE.set(cf, null);
                    Object span = imageRenderer.a(config, cf);
                    StringBuilder sb = builder4.a;
                    int end = sb.length();
                    int length = sb.length();
                    // end and length are both sb.length(), so this test reduces to a non-empty
                    // range with a non-negative start.
                    if (end > startIndex && startIndex >= 0 && end <= length) {
                        h_2.c(builder4, span, startIndex, end);
                    }
                }
                return;
            }
            case 13: {
                a4.f_2 item = (p_2) node;
                int start3 = visitor.n();
                g_2 cf2 = (g_2) visitor.b;
                visitor.t(item);
                os.a_2 parent = (os.a_2) (a4.f_2) item.b;
                boolean z = parent instanceof q_2;
                vm.e_2 listItemType = MarkdownKeys.listItemType;
                // Ordered items take their number from the parent's h and then increment it. For
                // example, if h starts at 3, sibling items visited in order are numbered 3, 4 and
                // 5.
                if (z) {
                    q_2 orderedList = (q_2) parent;
                    int number = orderedList.h;
                    listItemType.b(cf2, ListType.ORDERED);
                    MarkdownKeys.orderedListItemNumber.b(cf2, number);
                    orderedList.h++;
                } else {
                    listItemType.b(cf2, ListType.BULLET);
                    // The bullet level is the count of p_2 objects on the chain that starts at
                    // item.b and follows p(). One p_2 on that chain gives level 1, and none gives
                    // 0.
                    a4.f_2 ancestor = (os.a_2) (a4.f_2) item.b;
                    int level = 0;
                    for (; ancestor != null; ancestor = ancestor.p()) {
                        if (ancestor instanceof p_2) {
                            level++;
                        }
                    }
                    Integer integer = level;
                    MarkdownKeys.bulletListItemLevel.b(cf2, integer);
                }
                visitor.o(item, start3);
                // Only visitor.f() follows a list item, without the visitor.g() call that the
                // other closing branches make.
                if ((a4.f_2) item.f != null) {
                    visitor.f();
                }
                return;
            }
            default: {
                a4.f_2 customNode = node;
                // The default branch records its start before calling visitor.f(), the reverse of
                // the order in code 8.
                int start4 = visitor.n();
                visitor.f();
                visitor.t(customNode);
                visitor.o(customNode, start4);
                if ((a4.f_2) customNode.f != null) {
                    visitor.f();
                    visitor.g();
                }
                return;
            }
        }
    }
}
