#!/usr/bin/env python3
"""compute-excludes.py [BUILD_DIR]
Grows app/excluded-sources.txt until `mvn -pl app test-compile` passes: each round compiles in BUILD_DIR
(default /tmp/excl-build) and adds every source file that the compilers name in an error. Files that
compile again are not taken back out by this script: remove their lines by hand and run it again."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
build = sys.argv[1] if len(sys.argv) > 1 else '/tmp/excl-build'
excl_path = os.path.join(root, 'app', 'excluded-sources.txt')
pat = re.compile(r'/filtered-(?:src|test)/(\S+?\.(?:kt|java))(?::|\s)')
for round_no in range(1, 40):
    proc = subprocess.run(['mvn', '-B', '-o', '-q', '-pl', 'app', 'test-compile', f'-Dapp.build.dir={build}'],
                          cwd=root, capture_output=True, text=True)
    out = proc.stdout + proc.stderr
    if proc.returncode == 0:
        print(f'round {round_no}: compiles'); sys.exit(0)
    bad = set()
    for line in out.splitlines():
        if 'ERROR' in line or line.startswith('e: '):
            m = pat.search(line)
            if m:
                bad.add(m.group(1))
    if not bad:
        print(out[-4000:]); print('no file named in the errors: stopping'); sys.exit(1)
    with open(excl_path, 'a', encoding='utf-8') as f:
        for b in sorted(bad):
            f.write(b + '\n')
    print(f'round {round_no}: {len(bad)} files added', flush=True)
sys.exit(1)
