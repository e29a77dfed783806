/*
 * Turns a markdown string into styled text on a TextView. setMarkdown splits the input into lines
 * and feeds each one to a MarkdownParser built from the config. It then closes the parse, lets the
 * pending nodes visit a callback over the parsed nodes and definitions, and renders with the
 * parser's render handler into a RenderBuilder. The builder's text and recorded spans become a
 * spannable, which is set on the view with the stored buffer type. Plugins are called just before
 * and just after setText.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarkdownRenderer {
    public final TextView.BufferType bufferType;
    public final RenderConfig config;
    public final RenderContext context;
    public final List plugins;
    public final boolean fallbackToText;

    public MarkdownRenderer(TextView.BufferType bufferType, RenderConfig config, RenderContext context, List plugins, boolean fallbackToText) {
        this.bufferType = bufferType;
        this.config = config;
        this.context = context;
        this.plugins = plugins;
        this.fallbackToText = fallbackToText;
    }

    public final void setMarkdown(TextView view, String markdown) {
        List plugins = this.plugins;
        // Calling getClass on each entry throws NullPointerException if the list holds a null
        // plugin, before any parsing starts.
        for (MarkdownPlugin plugin : (List<MarkdownPlugin>) plugins) {
            plugin.getClass();
        }

        RenderConfig config = this.config;
        config.getClass();
        // Null input is rejected with this message; an empty string is allowed and is parsed as no
        // lines at all.
        if (markdown == null) {
            throw new NullPointerException("input must not be null");
        }
        MarkdownParser parser = new MarkdownParser(config.options, config.extras, config.resolver);

        // i is the start of the current line; each pass finds the next '\n' or '\r' at or after i,
        // appends the text before it, and moves past it.
        int i = 0;
        while (true) {
            int length = markdown.length();
            // index of the next line break, or -1 when none is left
            int lineEnd = i;
            while (true) {
                if (lineEnd >= length) {
                    lineEnd = -1;
                    break;
                }
                char charAt = markdown.charAt(lineEnd);
                if (charAt == '\n' || charAt == '\r') {
                    break;
                }
                lineEnd++;
            }
            // When no break is left, the remaining tail is appended if there is one, and then
            // parsing finishes. For "a\n" the tail starts at 2, which equals the length, so
            // nothing more is appended; for "a\nb" the tail "b" is appended.
            if (lineEnd == -1) {
                if (markdown.length() > 0 && (i == 0 || i < markdown.length())) {
                    parser.appendText(markdown.substring(i));
                }
                // The root block is closed after the last line so that the nodes and definitions
                // read below are complete.
                parser.closeBlock(parser.root);
                LinkedHashMap definitions = parser.definitions;
                List nodes = parser.nodes;
                ParseResult result = new ParseResult(nodes, definitions);
                parser.listener.getClass();
                ParseCallback callback = new ParseCallback(result);
                // Each pending node visits a callback that holds the finished nodes and
                // definitions.
                Iterator iterator = parser.pendingNodes.iterator();
                while (iterator.hasNext()) {
                    ((ViewNode) iterator.next()).visit(callback);
                }
                RenderHandler handler = (RenderHandler) parser.rendererHolder.renderHandler;

                Iterator iterator1 = config.hooks.iterator();
                if (iterator1.hasNext()) {
                    StringUtils.checkIsNull(iterator1.next());
                    throw null;
                }

                for (MarkdownPlugin plugin : (List<MarkdownPlugin>) plugins) {
                    plugin.getClass();
                }

                RenderContext context = this.context;
                // Spans come from the enclosing context's props when present, otherwise from a new
                // SpanList(12). The render state gets only an unmodifiable view of that context's
                // scope map, so it cannot be changed through this view.
                RenderContext parent = (RenderContext) context.scope;
                RenderProps props = context.props;
                DataBuilder data = new DataBuilder(2);
                SpanList existingSpans = (SpanList) (Object) parent.props;
                SpanList spans = existingSpans == null ? new SpanList(12) : existingSpans;
                RenderBuilder builder = new RenderBuilder();
                Map unmodifiable = Collections.unmodifiableMap((Map) parent.scope);
                RenderState state = new RenderState(props, data, builder, unmodifiable, spans);
                handler.render(state);

                for (MarkdownPlugin plugin : (List<MarkdownPlugin>) plugins) {
                    plugin.getClass();
                }

                RenderBuilder renderBuilder = state.renderBuilder;
                renderBuilder.getClass();
                StringBuilder output = renderBuilder.builder;
                // The output text is the builder's StringBuilder, and each recorded range puts its
                // span from start to end with its own flags.
                SpannableStringBuilder spannable = new RenderedSpannable(output);
                for (SpanRange range : (ArrayDeque<SpanRange>) renderBuilder.spans) {
                    Object span = range.span;
                    int flags = range.flags;
                    spannable.setSpan(span, range.start, range.end, flags);
                }

                // If rendering yields no text and fallbackToText is set, the raw markdown is shown
                // as plain text, so input that renders to nothing still appears as typed.
                if (TextUtils.isEmpty(spannable) && fallbackToText && !TextUtils.isEmpty(markdown)) {
                    spannable = new SpannableStringBuilder(markdown);
                }

                // Plugins can adjust the spannable before it reaches the view, and can act on the
                // view once setText is done.
                for (MarkdownPlugin plugin : (List<MarkdownPlugin>) plugins) {
                    plugin.beforeSetText(view, spannable);
                }

                view.setText(spannable, bufferType);

                for (MarkdownPlugin plugin : (List<MarkdownPlugin>) plugins) {
                    plugin.afterSetText(view);
                }

                return;
            }
            // Empty lines are passed on as empty strings: "a\n\nb" appends "a", then "", then "b".
            parser.appendText(markdown.substring(i, lineEnd));
            i = lineEnd + 1;
            // treat "\r\n" as a single line break
            if (i < markdown.length() && markdown.charAt(lineEnd) == '\r' && markdown.charAt(i) == '\n') {
                // For "a\r\nb" the break is at 1, so i moves to 3 instead of 2 and no empty line
                // is appended for the '\n'.
                i = lineEnd + 2;
            }
        }
    }
}
