#!/usr/bin/env python3
"""filter-src.py SRC_DIR EXCLUDES OUT_DIR [INCLUDES]
Copies SRC_DIR to OUT_DIR less the files that EXCLUDES lists (one path a line, relative to SRC_DIR;
a line ending in '/' takes a whole folder; '#' starts a comment). kotlin-maven-plugin has no per-file
excludes, so the build compiles this filtered copy: the files that don't compile yet stay out.
INCLUDES (optional, same format, a path or a folder prefix a line) keeps only what it names: for a partial
build while one part is worked on (mvn ... -Dsrc.includes=FILE)."""
import os, shutil, sys

src, excludes, out = sys.argv[1:4]


def read(path):
    rules = []
    for line in open(path, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            rules.append(line)
    return set(rules), tuple(r for r in rules if r.endswith('/'))


files, dirs = read(excludes)
only = read(sys.argv[4]) if len(sys.argv) > 4 and sys.argv[4] and os.path.isfile(sys.argv[4]) else None
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root, _, names in os.walk(src):
    for name in names:
        rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, '/')
        if rel in files or rel.startswith(dirs) or (only and not (rel in only[0] or rel.startswith(only[1]))):
            left += 1
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(os.path.join(root, name), dst)
        kept += 1
print(f'filter-src: {kept} files compiled, {left} left out ({excludes})')
