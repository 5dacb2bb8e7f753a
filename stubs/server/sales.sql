-- Stand-in written for this project: the sales tables of the stub backend server (StubServer, H2),
-- run by SalesOperations after the dispatch tables (customer). Sriram Foams (SRM), Promech (PRO) and
-- Watertec (WTT, WTC): the product catalogue of the sales-order screen, sales orders with their
-- payments, customer visits and the executives' expenses with their approval.
--
-- Dates the app sends and shows are dd-MMM-yyyy (e.g. 05-Mar-2024); the tables keep DATE values.

-- Product segments (getProductSegmentLst_SRF) and the items of a segment (getProductItemLst_SRF).
create table product_segment (
    segment_id int auto_increment primary key,
    org_id     int         not null references organisation(org_id),
    name       varchar(50) not null
);
create table product_item (
    item_id       int auto_increment primary key,
    segment_id    int          not null references product_segment(segment_id),
    name          varchar(50)  not null,
    description   varchar(200) not null,
    rate          decimal(10, 2) not null,     -- RatePerItem
    discount      decimal(5, 2)  not null,     -- percent, shown with the item
    tax           decimal(5, 2)  not null,     -- percent
    available_qty int          not null
);

-- A submitted sales order (submitSalesOrder_SRF) and its lines as the device sent them. The total is
-- the sum of the line amounts less the order discount (percent). Promech collects payments against
-- its orders (getCompleteOrders, sendPaymentDetails_PRO): the balance is the total less the payments
-- made for the order, due 30 days after the order.
create table sales_order (
    order_id     int auto_increment primary key,
    org_id       int            not null references organisation(org_id),
    order_no     varchar(20),                               -- org code, "SO" and the order id
    user_id      int            not null references app_user(user_id),
    customer_id  int            not null references customer(customer_id),
    discount     decimal(5, 2)  not null,
    total_amount decimal(12, 2) not null,
    ordered_on   timestamp      default localtimestamp not null,
    due_on       date           not null
);
create table sales_order_line (
    order_id     int            not null references sales_order(order_id),
    seq          int            not null,
    item_id      int            not null references product_item(item_id),
    segment_name varchar(50)    not null,
    item_name    varchar(50)    not null,
    description  varchar(200)   not null,
    quantity     int            not null,
    rate         decimal(10, 2) not null,
    discount     varchar(10)    not null,                   -- the item's discount as the device showed it
    amount       decimal(12, 2) not null,
    primary key (order_id, seq)
);

-- A payment taken from a customer: on the payment screens (sendPaymentDetails_SRF with an invoice
-- number; sendPaymentDetails_PRO against one of the customer's orders, or on account without one)
-- or with a visit (sendVisitDetails_SRF, its Collection). Modes 1 cash, 2 cheque, 3 demand draft,
-- 4 RTGS; cheque and draft carry their date, number and amount.
create table payment (
    payment_id      int auto_increment primary key,
    org_id          int            not null references organisation(org_id),
    user_id         int            not null references app_user(user_id),
    customer_id     int            not null references customer(customer_id),
    paid_on         date           not null,
    amount          decimal(12, 2) not null,
    payment_mode_id int            not null,
    cheque_date     varchar(12),
    cheque_no       varchar(20),
    cheque_amount   varchar(12),
    comments        varchar(200),
    invoice_no      varchar(30),
    type_id         int,          -- SRF: 1 invoice, 2 advance payment; PRO: 1 advance, 2 full payment
    order_id        int references sales_order(order_id),
    visit_id        int,          -- the visit it was taken with
    received_at     timestamp      default localtimestamp not null
);

-- Visit types and statuses of an organisation (getVistType_SRF). A visit of a sales type is a
-- planned sale in the sales report.
create table visit_type (
    type_id  int auto_increment primary key,
    org_id   int         not null references organisation(org_id),
    name     varchar(50) not null,
    is_sales boolean     not null
);
create table visit_status (
    status_id int primary key,                              -- 1 Planned, 2 Completed, 3 Cancelled
    name      varchar(20) not null
);

-- An executive's customer visit (getVisitDetails_SRF, sendVisitDetails_SRF).
create table visit (
    visit_id    int auto_increment primary key,
    org_id      int          not null references organisation(org_id),
    user_id     int          not null references app_user(user_id),
    customer_id int          not null references customer(customer_id),
    visit_date  date         not null,
    type_id     int          not null references visit_type(type_id),
    status_id   int          not null references visit_status(status_id),
    comments    varchar(500) not null,
    updated_at  timestamp    default localtimestamp not null
);

-- Expense types (getExpensetypePRO) and an executive's expense with its lines
-- (getExpenseDetails_PRO, sendExpenseDetails_PRO). status: Pending until a user with the Expenses
-- Approval menu (id 24) approves or rejects it; only a pending expense can be changed or deleted.
create table expense_type (
    type_id int auto_increment primary key,
    org_id  int         not null references organisation(org_id),
    name    varchar(50) not null
);
create table expense (
    expense_id   int auto_increment primary key,
    org_id       int            not null references organisation(org_id),
    expense_code varchar(20),                               -- org code, "EXP" and the expense id
    user_id      int            not null references app_user(user_id),
    expense_date date           not null,
    comments     varchar(500)   not null,
    status       varchar(10)    not null,
    decided_by   int references app_user(user_id),
    decision     varchar(500),                              -- the approver's remark
    updated_at   timestamp      default localtimestamp not null
);
create table expense_line (
    expense_id int            not null references expense(expense_id),
    seq        int            not null,
    type_id    int            not null references expense_type(type_id),
    amount     decimal(10, 2) not null,
    primary key (expense_id, seq)
);

-- ---------------------------------------------------------------- seed rows
-- Catalogues: Sriram Foams sells foam, Promech pumps and valves, Watertec purifiers.
insert into product_segment(org_id, name)
    select o.org_id, s.name from organisation o join (values
        ('SRM', 'Mattresses'), ('SRM', 'Pillows'),
        ('PRO', 'Pumps'), ('PRO', 'Valves'),
        ('WTT', 'Purifiers'), ('WTT', 'Filters'), ('WTC', 'Purifiers'), ('WTC', 'Filters')
    ) as s(org_code, name) on s.org_code = o.org_code;
insert into product_item(segment_id, name, description, rate, discount, tax, available_qty)
    select s.segment_id, i.name, i.description, i.rate, i.discount, i.tax, i.qty
    from product_segment s join organisation o on o.org_id = s.org_id join (values
        ('SRM', 'Mattresses', 'Ortho Plus 6in', 'Orthopaedic foam mattress, queen size', 12500.00, 5.00, 12.00, 40),
        ('SRM', 'Mattresses', 'Comfort Lite 4in', 'Soft foam mattress, single size', 4800.00, 0.00, 12.00, 75),
        ('SRM', 'Pillows', 'Memory Pillow', 'Memory foam pillow', 950.00, 0.00, 5.00, 200),
        ('PRO', 'Pumps', 'Monoblock 1HP', 'Single phase monoblock pump', 8600.00, 2.00, 18.00, 25),
        ('PRO', 'Pumps', 'Submersible 3HP', 'Borewell submersible pump', 21400.00, 3.00, 18.00, 10),
        ('PRO', 'Valves', 'Gate Valve 2in', 'Cast iron gate valve', 1450.00, 0.00, 18.00, 120),
        ('WTT', 'Purifiers', 'RO Classic', 'RO purifier, 8 litre', 14900.00, 5.00, 18.00, 30),
        ('WTT', 'Filters', 'Sediment Cartridge', 'Replacement sediment filter', 350.00, 0.00, 18.00, 500),
        ('WTC', 'Purifiers', 'RO Classic', 'RO purifier, 8 litre', 14900.00, 5.00, 18.00, 30),
        ('WTC', 'Filters', 'Sediment Cartridge', 'Replacement sediment filter', 350.00, 0.00, 18.00, 500)
    ) as i(org_code, segment, name, description, rate, discount, tax, qty)
    on i.org_code = o.org_code and i.segment = s.name;

-- The quantities the sales-order screen offers (Micro Cotton's mc_quantity; whole numbers, the
-- screen multiplies the rate by them).
insert into mc_quantity(quantity_id, org_id, quantity)
    select o.org_id * 100 + q.n, o.org_id, q.quantity from organisation o
    cross join (values (1, '1'), (2, '2'), (3, '5'), (4, '10'), (5, '25')) as q(n, quantity)
    where o.org_code in ('SRM', 'PRO', 'WTT', 'WTC');

-- Sriram Foams' visit types and the visit statuses.
insert into visit_type(org_id, name, is_sales)
    select o.org_id, t.name, t.is_sales from organisation o
    cross join (values ('Sales Order', true), ('Payment Collection', false), ('Product Demo', false)) as t(name, is_sales)
    where o.org_code = 'SRM';
insert into visit_status(status_id, name) values (1, 'Planned'), (2, 'Completed'), (3, 'Cancelled');

-- Karthik's visits: two done in the last days, one planned today and one tomorrow.
insert into visit(org_id, user_id, customer_id, visit_date, type_id, status_id, comments)
    select u.org_id, u.user_id, c.customer_id, dateadd('DAY', v.day_offset, current_date), t.type_id, v.status, v.comments
    from app_user u join customer c on c.org_id = u.org_id join visit_type t on t.org_id = u.org_id
    join (values
        ('C001', 'Sales Order', -2, 2, 'Took the order for the showroom'),
        ('C002', 'Payment Collection', -1, 2, 'Collected the pending invoice'),
        ('C003', 'Sales Order', 0, 1, 'Discuss the new price list'),
        ('C001', 'Product Demo', 1, 1, 'Show the memory pillow range')
    ) as v(customer, type, day_offset, status, comments) on v.customer = c.customer_code and v.type = t.name
    where u.user_name = 'karthik';

-- Orders: Karthik's order of two days ago; two open Promech orders of Anna Traders, the older one
-- partly paid.
create local temporary table seed_order(user_name varchar(20), customer varchar(5), item varchar(50), quantity int, day_offset int);
insert into seed_order values
    ('karthik', 'C001', 'Ortho Plus 6in', 2, -2),
    ('suresh', 'C001', 'Submersible 3HP', 2, -20),
    ('suresh', 'C001', 'Gate Valve 2in', 6, -3);
insert into sales_order(org_id, user_id, customer_id, discount, total_amount, ordered_on, due_on)
    select u.org_id, u.user_id, c.customer_id, 0, i.rate * s.quantity, dateadd('DAY', s.day_offset, localtimestamp),
           dateadd('DAY', s.day_offset + 30, current_date)
    from seed_order s join app_user u on u.user_name = s.user_name join customer c on c.org_id = u.org_id and c.customer_code = s.customer
    join product_segment g on g.org_id = u.org_id join product_item i on i.segment_id = g.segment_id and i.name = s.item
    order by s.day_offset;
update sales_order set order_no = (select org_code from organisation o where o.org_id = sales_order.org_id) || '-SO-' || order_id;
insert into sales_order_line(order_id, seq, item_id, segment_name, item_name, description, quantity, rate, discount, amount)
    select o.order_id, 1, i.item_id, g.name, i.name, '', s.quantity, i.rate, '0', o.total_amount
    from sales_order o join app_user u on u.user_id = o.user_id join seed_order s on s.user_name = u.user_name
        and cast(o.ordered_on as date) = dateadd('DAY', s.day_offset, current_date)
    join product_segment g on g.org_id = o.org_id join product_item i on i.segment_id = g.segment_id and i.name = s.item;
drop table seed_order;
insert into payment(org_id, user_id, customer_id, paid_on, amount, payment_mode_id, type_id, order_id, comments)
    select o.org_id, o.user_id, o.customer_id, dateadd('DAY', -10, current_date), 15000.00, 1, 1, o.order_id, 'First instalment'
    from sales_order o where o.total_amount = 42800.00;

-- Expense types of the organisations whose menus hold the expense screens.
insert into expense_type(org_id, name)
    select o.org_id, t.name from organisation o cross join (values ('Travel'), ('Food'), ('Lodging'), ('Fuel')) as t(name)
    where o.org_code in ('PRO', 'WTT', 'WTC');

-- Vijay, a Promech field executive whose expenses Suresh (Expenses Approval, menu 24) approves.
insert into app_user(org_id, user_name, password, display_name, is_sales, menu)
    select org_id, 'vijay', 'vijay@123', 'Vijay Kumar', true, '0,1,3,19' from organisation where org_code = 'PRO';

-- Suresh's expense of yesterday; Vijay's of today and yesterday (pending) and of two days ago
-- (approved).
insert into expense(org_id, user_id, expense_date, comments, status)
    select u.org_id, u.user_id, dateadd('DAY', e.day_offset, current_date), e.comments, e.status
    from app_user u join (values
        ('suresh', -1, 'Site visit at Tambaram', 'Pending'),
        ('vijay', 0, 'Pump installation at Marina Stores', 'Pending'),
        ('vijay', -1, 'Overnight stay at Tambaram', 'Pending'),
        ('vijay', -2, 'Service call', 'Approved')
    ) as e(user_name, day_offset, comments, status) on e.user_name = u.user_name
    where u.org_id = (select org_id from organisation where org_code = 'PRO')
    order by u.user_id, e.day_offset desc;
update expense set expense_code = (select org_code from organisation o where o.org_id = expense.org_id) || '-EXP-' || expense_id;
insert into expense_line(expense_id, seq, type_id, amount)
    select e.expense_id, l.seq, t.type_id, l.amount
    from expense e join expense_type t on t.org_id = e.org_id join (values
        ('Site visit at Tambaram', 1, 'Travel', 450.00), ('Site visit at Tambaram', 2, 'Food', 120.00),
        ('Pump installation at Marina Stores', 1, 'Fuel', 300.00), ('Pump installation at Marina Stores', 2, 'Food', 150.00),
        ('Overnight stay at Tambaram', 1, 'Lodging', 800.00),
        ('Service call', 1, 'Travel', 600.00)
    ) as l(comments, seq, type, amount) on l.comments = e.comments and l.type = t.name;
