#!/usr/bin/env python3
"""Developer helper: adds to src/main/res/values the strings, plurals and ids that the compiled sources
(target/app-src) read as R.string/R.plurals/R.id and that res/ does not hold yet. A string's text is its
key in words ("common_signUserOut" -> "Sign user out"), with a %s for each format argument the code passes.
Usage: python3 tools/gen-values.py [source dir]"""
import os, re, glob
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
import sys
src = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'target', 'app-src')
res = os.path.join(root, 'src', 'main', 'res', 'values')
texts = []
for d, _, fs in os.walk(src):
    texts += [open(os.path.join(d, f), errors='replace').read() for f in fs if f.endswith(('.java', '.kt'))]
allsrc = '\n'.join(texts)
defined = set()
for f in glob.glob(os.path.join(root, 'src', 'main', 'res', '*', '*.xml')):
    t = open(f).read()
    defined |= {(m.group(1) or 'id', m.group(2)) for m in re.finditer(r'<(string|plurals|item type="id"|dimen|color)[^>]*name="([^"]+)"', t)}
    defined |= {('id', m) for m in re.findall(r'@\+id/(\w+)', t)}
    if '/layout' in f: defined.add(('layout', os.path.basename(f)[:-4]))
defined = {('id' if k.startswith('item') else k, n) for k, n in defined}

def args_after(name):
    """The most format arguments any getString-like call passes after R.string.name."""
    best = 0
    for m in re.finditer(r'R\.string\.' + name + r'\b', allsrc):
        i = m.end(); depth = 0; n = 0
        while i < len(allsrc):
            c = allsrc[i]
            if c in '([{': depth += 1
            elif c in ')]}':
                if depth == 0: break
                depth -= 1
            elif c == ',' and depth == 0: n += 1
            elif c == ';' or c == '\n' and depth == 0 and n == 0: break
            i += 1
        best = max(best, n)
    return best

def words(name):
    key = name.split('_', 1)[1] if '_' in name else name
    key = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', key).replace('_', ' ')
    return (key[:1].upper() + key[1:].lower()).replace("'", "\\'") or name

def append(fname, items):
    path = os.path.join(res, fname)
    body = open(path).read() if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    body = body.replace('</resources>', ''.join(items) + '</resources>')
    open(path, 'w').write(body)

strings = sorted(set(re.findall(r'R\.string\.(\w+)', allsrc)))
new = []
for s in strings:
    if ('string', s) in defined: continue
    n = args_after(s)
    text = words(s) + ''.join(f' %{i + 1}$s' for i in range(n))
    new.append(f'    <string name="{s}">{text}</string>\n' if n else f'    <string name="{s}">{text}</string>\n')
if new: append('strings.xml', new)
plurals = sorted(set(re.findall(r'R\.plurals\.(\w+)', allsrc)))
newp = [f'    <plurals name="{p}">\n        <item quantity="one">%d {p.rstrip("s")}</item>\n        <item quantity="other">%d {p}</item>\n    </plurals>\n'
        for p in plurals if ('plurals', p) not in defined]
if newp: append('plurals.xml', newp)
ids = sorted(set(re.findall(r'R\.id\.(\w+)', allsrc)))
newi = [f'    <item type="id" name="{i}" />\n' for i in ids if ('id', i) not in defined]
if newi: append('ids.xml', newi)
print(f'{len(new)} strings, {len(newp)} plurals, {len(newi)} ids added')
