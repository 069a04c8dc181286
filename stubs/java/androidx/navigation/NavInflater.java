/*
 * Stand-in for AndroidX NavInflater: reads a navigation graph from an XML resource (res/xml here). Elements:
 * navigation (android:id, app:startDestination), fragment and activity (android:id,
 * android:name, android:label), action (android:id, app:destination, app:popUpTo,
 * app:popUpToInclusive).
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import stubs.support.AppAttrs;

public final class NavInflater {

    private final Context context;
    private final Resources res;

    public NavInflater(Context context) {
        this.context = context;
        this.res = context.getResources();
    }

    public b.s.k inflate(int graphResId) {
        try (XmlResourceParser parser = res.getXml(graphResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            b.s.j root = inflate(parser, attrs);
            if (!(root instanceof b.s.k)) {
                throw new IllegalArgumentException("Root element of the navigation resource must be <navigation>");
            }
            return (b.s.k) root;
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Exception inflating " + res.getResourceName(graphResId), e);
        }
    }

    private b.s.j inflate(XmlResourceParser parser, AttributeSet attrs) throws XmlPullParserException, IOException {
        String tag = parser.getName();
        b.s.j destination = tag.equals("navigation") ? new b.s.k() : new b.s.j();
        destination.isActivity = tag.equals("activity");
        destination.m = AppAttrs.resourceId(context, attrs, android.R.attr.id);
        destination.className = AppAttrs.string(context, attrs, android.R.attr.name);
        destination.label = AppAttrs.text(context, attrs, android.R.attr.label);
        if (destination instanceof b.s.k) {
            ((b.s.k) destination).t = AppAttrs.resourceId(context, attrs, "startDestination");
        }
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type != XmlPullParser.START_TAG || parser.getDepth() != depth + 1) {
                continue;
            }
            String child = parser.getName();
            // Argument elements are skipped, so no default arguments are set, and any other child,
            // such as deepLink or include, is read as a plain destination, unlike AndroidX.
            if (child.equals("action")) {
                // Only these four action attributes are read, while AndroidX also reads
                // launchSingleTop and the animations.
                b.s.j.Action action = new b.s.j.Action();
                action.destinationId = AppAttrs.resourceId(context, attrs, "destination");
                action.popUpTo = AppAttrs.resourceId(context, attrs, "popUpTo");
                action.popUpToInclusive = AppAttrs.bool(context, attrs, AppAttrs.id(context, "popUpToInclusive"));
                destination.actions.put(AppAttrs.resourceId(context, attrs, android.R.attr.id), action);
            } else if (destination instanceof b.s.k && !child.equals("argument")) {
                ((b.s.k) destination).add(inflate(parser, attrs));
            }
        }
        return destination;
    }
}
