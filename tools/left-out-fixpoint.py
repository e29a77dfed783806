#!/usr/bin/env python3
"""Computes sources-left-out.txt as the fixed point of "take out every file with a compile error, compile again".

A class that stands in several files (A.kt, A.2.kt, ...) fails in each of them while they are all staged; when a
whole group is left out, its files are tried back one at a time (A first, then A.2, A.3), so the one that compiles
alone is built.

Usage (from the project root): tools/left-out-fixpoint.py [--from-empty]
It compiles with Maven (offline once the dependencies are there), reads kotlinc's and javac's errors, adds
each first-commit file that has one to the list, and repeats until the build compiles. Comment lines
(#...) at the top of the list are kept; the paths below them are rewritten sorted.
"""
import re, subprocess, sys

LIST = 'sources-left-out.txt'
# kotlinc's and javac's errors, and the file kotlinc's back end was lowering when it crashed
ERR = re.compile(r'^(?:\[ERROR\] )?(?:e: |File being compiled: )?(?:file://)?\S*?/(?:staged-src/)?(src/main/java/\S+?\.(?:kt|java))(?:[:\s]|$)')

def read():
    head, paths = [], set()
    for line in open(LIST):
        s = line.strip()
        if s.startswith('#'):
            head.append(line.rstrip('\n'))
        elif s:
            paths.add(s)
    return head, paths

def write(head, paths):
    with open(LIST, 'w') as f:
        f.write('\n'.join(head + sorted(paths)) + '\n')

def converge(head, paths):
    for round_ in range(1, 100):
        write(head, paths)
        run = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
        out = run.stdout + run.stderr
        if run.returncode == 0:
            print(f'round {round_}: compiles; {len(paths)} files left out', flush=True)
            return
        bad = {m.group(1) for m in map(ERR.match, out.splitlines()) if m}
        bad = {p for p in bad if p != 'src/main/java/unnamed/R.java'}
        new = bad - paths
        print(f'round {round_}: {len(new)} more files with errors', flush=True)
        if not new:
            sys.stdout.write(out[-5000:])
            sys.exit('the build fails, but on no file that can be left out')
        paths |= new
    sys.exit('no fixed point after 99 rounds')

def groups():
    """Files of one class: A.kt, A.2.kt, A.3.java ... keyed by A, in that order."""
    out = {}
    for p in subprocess.run(['git', 'ls-files', 'src/main/java'], capture_output=True, text=True).stdout.split():
        m = re.match(r'(.*?)(?:\.(\d+))?\.(?:kt|java)$', p)
        out.setdefault(m.group(1), []).append((int(m.group(2) or 1), p))
    return [[p for _, p in sorted(v)] for v in out.values() if len(v) > 1]

def main():
    head, paths = read()
    if '--from-empty' in sys.argv:
        paths = set()
    converge(head, paths)
    tried = set()
    for _ in range(3):  # A, A.2, A.3: further repeats are rarely the half that compiles
        back = set()
        for group in groups():
            if all(p in paths for p in group):
                untried = [p for p in group if p not in tried]
                if untried:
                    back.add(untried[0])
        if not back:
            return
        print(f'trying back {len(back)} files of repeated classes', flush=True)
        tried |= back
        paths -= back
        converge(head, paths)

main()
