#!/usr/bin/env python3
"""Developer helper: the files a source file reaches through the classes it names (same package, imports),
and which of them fail. Usage: python3 tools/closure.py ag/app/android/Utils/Utils.java [failing-list]
where failing-list holds one path a line (paths as in heldout.txt; default: heldout.txt itself)."""
import os, re, sys, collections
root = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), 'src', 'main', 'java')
files = {}
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(d, f); files[os.path.relpath(p, root)] = open(p, errors='replace').read()
byname = collections.defaultdict(list)
for rel in files:
    byname[os.path.splitext(os.path.basename(rel))[0]].append(rel)
pkg = lambda rel: os.path.dirname(rel).replace('/', '.')
deps = {}
for rel, t in files.items():
    imps = set(re.findall(r'^import\s+([\w.$]+)', t, re.M))
    star = {i[:-2] for i in re.findall(r'^import\s+([\w.]+\.\*)', t, re.M)}
    deps[rel] = {g for tok in set(re.findall(r'([A-Z][\w$]*)', t)) for g in byname.get(tok, ()) if g != rel and
                 (pkg(g) == pkg(rel) or pkg(g) + '.' + tok in imps or pkg(g) in star or pkg(g) + '.' + tok in t)}
seen, todo = {sys.argv[1]}, [sys.argv[1]]
while todo:
    for y in deps.get(todo.pop(), ()):
        if y not in seen: seen.add(y); todo.append(y)
listing = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(root), '..', '..', 'heldout.txt')
failing = {l.split(':')[0].strip() for l in open(listing) if l.strip()}
bad = sorted(seen & failing)
print(len(seen), 'in closure;', len(bad), 'failing')
print('\n'.join(bad))
