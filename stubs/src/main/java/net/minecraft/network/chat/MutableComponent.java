// Plain stand-in for Minecraft's MutableComponent: a key (or literal text), its arguments and a formatting.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.Objects;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean literal;
    private ChatFormatting style;

    MutableComponent(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    /**
     * Replaces any earlier formatting, where Minecraft adds each formatting to the component's
     * style.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        this.style = formatting;
        return this;
    }

    @Override
    public String getString() {
        // Returns the key and the argument array as text, not the translated string that Minecraft
        // produces.
        return args.length == 0 ? text : text + Arrays.toString(args);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.text.equals(text) && Arrays.equals(c.args, args)
                && c.literal == literal && c.style == style;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, Arrays.hashCode(args), style);
    }

    @Override
    public String toString() {
        return (literal ? "literal{" : "translation{") + getString() + "}" + (style == null ? "" : "." + style);
    }
}
