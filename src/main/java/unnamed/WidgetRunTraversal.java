/*
 * Static helpers that walk the dependency lists of ConstraintLayout solver runs.
 * clearTerminalFlags carries the clearing of run.a.isTerminalWidget[pass] from a run to other runs
 * whose start node appears in its start or end list. findMaxPosition and findMinPosition push a
 * position through dependent nodes, adding each node's c, and at a run's start or end its wrap
 * dimension, to find the largest or smallest position reached. A HelperRun ends either position
 * walk at once.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.ChainRun;
import androidx.constraintlayout.core.widgets.analyzer.Dependency;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;
import java.util.Iterator;

public final class WidgetRunTraversal {

    public ArrayList runList;
    public WidgetRun currentRun;

    public static void clearTerminalFlags(WidgetRun run, int pass) {
        // Recursion returns here for a run whose flag is already false, so a plain run cleared
        // once is not walked again for this pass.
        if (!run.a.isTerminalWidget[pass]) {
            return;
        } else {
            Iterator<Dependency> iterator = run.start.f.iterator();
            Dependency dep;
            DependencyNode node;
            Iterator<WidgetRun> it;
            WidgetRun depWidget;
            while (iterator.hasNext()) {
                dep = iterator.next();
                if (!(dep instanceof DependencyNode)) {
                    continue;
                }
                node = (DependencyNode) dep;
                // Only nodes that are the start node of a different run are followed; nodes of the
                // same run and end nodes are skipped.
                if (node.a == run ||
                        node != node.a.start) {
                    continue;
                }
                // A ChainRun does not clear its own flag but recurses into each run in its e list,
                // and a HelperRun's flag is left as it is. Both still continue into node.a below.
                if (run instanceof ChainRun) {
                    it = ((ChainRun) run).e.iterator();
                    while (it.hasNext()) {
                        depWidget = it.next();
                        clearTerminalFlags(depWidget, pass);
                    }
                } else if (!(run instanceof HelperRun)) {
                    // The flag is cleared only when at least one qualifying node exists; a run
                    // with none keeps it set.
                    run.a.isTerminalWidget[pass] = false;
                }
                clearTerminalFlags(node.a, pass);
            }
            // The end list gets the same treatment as the start list.
            iterator = run.end.f.iterator();
            while (iterator.hasNext()) {
                dep = iterator.next();
                if (!(dep instanceof DependencyNode)) {
                    continue;
                }
                node = (DependencyNode) dep;
                if (node.a == run ||
                        node != node.a.start) {
                    continue;
                }
                if (run instanceof ChainRun) {
                    it = ((ChainRun) run).e.iterator();
                    while (it.hasNext()) {
                        depWidget = it.next();
                        clearTerminalFlags(depWidget, pass);
                    }
                } else if (!(run instanceof HelperRun)) {
                    run.a.isTerminalWidget[pass] = false;
                }
                clearTerminalFlags(node.a, pass);
            }
        }
    }

    public static long findMaxPosition(DependencyNode target, long value) {
        final WidgetRun parent = target.a;
        // HelperRun targets return the incoming value unchanged, without looking at their
        // dependencies.
        if (parent instanceof HelperRun) {
            return value;
        } else {
            long minValue = value;
            for (Dependency dependency : (ArrayList<Dependency>) target.f) {
                if (!(dependency instanceof DependencyNode)) {
                    continue;
                }
                final DependencyNode dependencyNode = (DependencyNode) dependency;
                if (dependencyNode.a == parent) {
                    continue;
                }
                // Each dependent node in another run receives value plus its own c, and the
                // largest result is kept.
                minValue =
                        Math.max(minValue, findMaxPosition(dependencyNode, dependencyNode.c + value));
            }
            // From a start node with value 10, wrap dimension 100 and end.c of -5, and no other
            // dependents, offset is 110. The end node returns 110, offset minus end.c is 115, and
            // the result is max(10, 110, 115) = 115.
            if (target == parent.start) {
                long wrapDimension = parent.getWrapDimension();
                DependencyNode end = parent.end;
                long offset = value + wrapDimension;
                minValue = Math.max(minValue,
                        Math.max(findMaxPosition(end, offset), offset - parent.end.c));
            }
            return minValue;
        }
    }

    public static long findMinPosition(DependencyNode target, long value) {
        final WidgetRun parent = target.a;
        if (parent instanceof HelperRun) {
            return value;
        } else {
            long maxValue = value;
            for (Dependency dependency : (ArrayList<Dependency>) target.f) {
                if (!(dependency instanceof DependencyNode)) {
                    continue;
                }
                final DependencyNode dependencyNode = (DependencyNode) dependency;
                if (dependencyNode.a == parent) {
                    continue;
                }
                maxValue =
                        Math.min(maxValue, findMinPosition(dependencyNode, dependencyNode.c + value));
            }
            // From an end node with value 200, wrap dimension 100 and start.c of 8, and no other
            // dependents, offset is 100. The start node returns 100, offset minus start.c is 92,
            // and the result is min(200, 100, 92) = 92.
            if (target == parent.end) {
                final long wrapDimension = parent.getWrapDimension();
                DependencyNode start = parent.start;
                final long offset = value - wrapDimension;
                maxValue = Math.min(maxValue,
                        Math.min(findMinPosition(start, offset), offset - parent.start.c));
            }
            return maxValue;
        }
    }
}
