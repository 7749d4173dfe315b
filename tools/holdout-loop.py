#!/usr/bin/env python3
"""Developer helper: compiles (mvn -o compile) and adds every source file that fails to heldout.txt, with
the names it misses as the reason, until the rest compiles. Usage: python3 tools/holdout-loop.py [max-rounds]"""
import os, re, subprocess, sys, collections
root = '/work/main'
rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 30
pat = re.compile(r'^\[ERROR\] (?:file://)?' + root + r'/target/app-src/(\S+?\.(?:kt|java))[:\[]\S*\s*(.*)$')
for r in range(rounds):
    subprocess.run(['rm', '-rf', root + '/target/classes'])  # stale classes of held files would hide their users
    p = subprocess.run(['mvn', '-o', '-B', '-q', 'compile'], cwd=root, capture_output=True, text=True)
    out = p.stdout + p.stderr
    errs = collections.defaultdict(list)
    for line in out.splitlines():
        m = pat.match(line)
        if m:
            msg = m.group(2)
            n = re.search(r"Unresolved reference '([^']+)'|symbol:\s+\w+ (\S+)|package (\S+) does not exist", msg)
            errs[m.group(1)].append(next((g for g in n.groups() if g), msg) if n else msg[:60])
    if p.returncode == 0:
        print('compiles'); break
    if not errs:
        print(out[-3000:]); break
    with open(root + '/heldout.txt', 'a') as f:
        for path, names in sorted(errs.items()):
            if not os.path.exists(root + '/src/main/java/' + path):
                path = 'stubs/java/' + path
            uniq = list(dict.fromkeys(x for x in names if x))[:4]
            f.write(f"{path}: does not compile yet: {', '.join(uniq)}\n")
    print(f'round {r}: held out {len(errs)} more')
