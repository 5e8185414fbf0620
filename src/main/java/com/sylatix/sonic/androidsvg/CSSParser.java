/*
 * Splits a stylesheet into pairs of selector text and declaration map, collected in a Ruleset
 * tagged with the Source it came from. parse first strips comments, then walks the text one block
 * at a time; each block runs from a '{' to the first '}' after it, and the text before the '{'
 * becomes its selector. ruleCount reports how many rules were kept.
 */
package com.sylatix.sonic.androidsvg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a CSS stylesheet into its rules: each rule keeps its selector text and its declarations.
 * Comments are skipped and a rule without a closing brace is dropped.
 */
public class CSSParser {

    public enum Source {
        Document,
        RenderOptions
    }

    /** Attribute selector operators: [a], [a=v], [a~=v], [a|=v]. */
    public enum AttribOp {
        EXISTS,
        EQUALS,
        INCLUDES,
        DASHMATCH
    }

    private final Source source;

    public CSSParser(Source source) {
        this.source = source;
    }

    public Ruleset parse(String css) {
        Ruleset ruleset = new Ruleset(source);
        // A null stylesheet gives an empty ruleset rather than an error.
        if (css == null) {
            return ruleset;
        }
        String text = css.replaceAll("(?s)/\\*.*?\\*/", "");
        int pos = 0;
        while (pos < text.length()) {
            int open = text.indexOf('{', pos);
            // Blocks do not nest: the first '}' after the '{' ends the block. Once no complete
            // block remains, the loop stops and any trailing text is ignored.
            int close = open < 0 ? -1 : text.indexOf('}', open);
            if (close < 0) {
                break;
            }
            String selector = text.substring(pos, open).trim();
            Map<String, String> declarations = new LinkedHashMap<>();
            // A piece needs a name before its colon, so "fill:red;;color" keeps only fill. With a
            // repeated name the later value wins but the name keeps its first position:
            // "fill:red;fill:blue" gives fill=blue.
            for (String declaration : text.substring(open + 1, close).split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0) {
                    declarations.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
                }
            }
            // A block with nothing before its brace, such as "{fill:red}", is dropped, but pos
            // still moves past it.
            if (!selector.isEmpty()) {
                ruleset.rules.add(new Rule(selector, declarations));
            }
            pos = close + 1;
        }
        return ruleset;
    }

    public static class Rule {
        final String selector;
        final Map<String, String> declarations;

        Rule(String selector, Map<String, String> declarations) {
            this.selector = selector;
            this.declarations = declarations;
        }
    }

    /**
     * The rules of one stylesheet, and where the stylesheet came from.
     */
    public static class Ruleset {
        final Source source;
        final List<Rule> rules = new ArrayList<>();

        Ruleset(Source source) {
            this.source = source;
        }

        /** The number of rules. */
        public int ruleCount() {
            return rules.size();
        }
    }
}
